/*
 * TextPlugin base with empty configuration hooks and a markdown transform that returns its input
 * unchanged; configureRegistry and the two TextView hooks stay abstract for subclasses.
 */
package app.markdown;

import androidx.annotation.NonNull;

public abstract class AbstractTextPlugin implements TextPlugin {

    @Override
    public void configureBuilder(@NonNull RenderConfig.Builder prefs) {
    }
    @Override
    public void configureVisitor(@NonNull NodeRenderVisitor.Builder builder){}


    @Override
    public @NonNull String transformMarkdown(@NonNull String markdown) {
        return markdown;
    }
}
