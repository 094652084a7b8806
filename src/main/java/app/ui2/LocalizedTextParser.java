/*
 * Picks the variant of a multi-language string that matches the device language. parseSegments
 * splits the input into a map from lowercased tag to the text inside matching tag pairs, with all
 * text outside tags joined under "DEFK"; appendSegment does each append. getLocalized returns the
 * entry whose tag language matches Locale.getDefault(), then falls back to the "DEFK" text and
 * finally to an empty string.
 */
package app.ui2;

import app.capture.listener.TextParser;
import app.util2.Utils2;
import view.TextAppearanceHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class LocalizedTextParser implements TextParser {
    public static void appendSegment(int startIndex, int endIndex, String fullText, String key, HashMap map) {
        // Out-of-range or reversed bounds are skipped silently. Equal bounds append nothing but
        // still create the key with an empty string.
        if (startIndex < 0 || endIndex > fullText.length() || startIndex > endIndex) {
            return;
        }
        String str = (String) map.get(key);
        // Repeated tags concatenate, so two separate <en> segments end up as one string under
        // "en".
        map.put(key, TextAppearanceHelper.newBuilder(str == null ? "" : str).append(fullText.substring(startIndex, endIndex)).toString());
    }

    @Override
    public final String getLocalized(String singleText) {
        Locale defaultLocale = Locale.getDefault();
        HashMap<String, String> mapParseSegments = parseSegments(singleText);
        String language = defaultLocale.getLanguage();
        String str = null;
        // HashMap order is unspecified, so when two keys share a language, which one is returned
        // is not fixed.
        for (Map.Entry entry : mapParseSegments.entrySet()) {
            if (entry.getKey() != null && !Objects.equals(entry.getKey(), "DEFK")) {
                Locale localeForLanguageTag = null;
                try {
                    localeForLanguageTag = new Locale((String) entry.getKey());
                } catch (Exception unused) {
                }
                if (localeForLanguageTag != null && localeForLanguageTag.getLanguage().equals(language)) {
                    str = (String) entry.getValue();
                    break;
                }
            }
        }
        if (str == null) {
            str = (String) mapParseSegments.get("DEFK");
        }
        return str == null ? "" : str;
    }

    // Splits text into segments keyed by two-letter tags such as <en>...</en>; untagged text goes under "DEFK".
    @Override
    public final HashMap parseSegments(String text) {
        HashMap<String, String> map = new HashMap<>();
        if (Utils2.isBlank(text)) {
            map.put("DEFK", "");
            return map;
        }
        int length = text.length();
        int segmentStart = 0;
        int cursor = -1;
        while (cursor < length) {
            int index = cursor + 1;
            if (index >= length) {
                cursor = index;
                break;
            }
            if (text.charAt(index) == '<') {
                // tagEnd is index+3, so only two-character tags are recognised. In "<en>hi</en>",
                // the tag is "en", the content starts at 4, closingIndex is 6, and scanning
                // resumes at 11, just past the closing '>'.
                int tagEnd = cursor + 4;
                if (tagEnd < text.length() && text.charAt(tagEnd) == '>') {
                    String tag = text.substring(cursor + 2, tagEnd);
                    int closingIndex = text.indexOf("</" + tag + ">", tagEnd);
                    // An opening tag without a matching close is treated as ordinary text and
                    // stays in "DEFK".
                    if (closingIndex != -1) {
                        appendSegment(segmentStart, index, text, "DEFK", map);
                        String lowerCase = tag.toLowerCase(Locale.ENGLISH);
                        cursor += 5;
                        appendSegment(cursor, closingIndex, text, lowerCase, map);
                        cursor = closingIndex + 4;
                        segmentStart = closingIndex + 5;
                        continue;
                    }
                }
            }
            cursor = index;
        }
        // Adds the untagged tail after the last closing tag, or the whole text when no tags
        // matched.
        appendSegment(segmentStart, cursor, text, "DEFK", map);
        if (map.size() == 0) {
            map.put("DEFK", text);
        }
        if (map.get("DEFK") == null) {
            map.put("DEFK", "");
        }
        return map;
    }
}
