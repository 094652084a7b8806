/*
 * Plugin hooks that configure the render config, span factory registry and visitor renderers, act
 * around setting text on a TextView, and rewrite markdown before it is parsed.
 */
package app.markdown;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.annotation.NonNull;

public interface TextPlugin {
    void configureBuilder(@NonNull RenderConfig.Builder builder);
    void configureRegistry(@NonNull NodeRendererRegistry.Builder builder);

    void configureVisitor(@NonNull NodeRenderVisitor.Builder builder);

    void beforeSetText(@NonNull TextView textView);

    void afterSetText(@NonNull TextView textView, @NonNull SpannableStringBuilder builder);

    String transformMarkdown(@NonNull String str);
}
