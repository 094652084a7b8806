/*
 * Turns a plain string into an Android SpannableStringBuilder through format.
 */
package app.capture.listener;

import android.text.SpannableStringBuilder;

public interface AppConfig {
    SpannableStringBuilder format(String text);
}
