/*
 * Splits input into a raw HashMap of segments, or returns a localized string.
 */
package app.capture.listener;

import java.util.HashMap;

public interface TextParser {
    HashMap parseSegments(String input);
    String getLocalized(String input);
}
