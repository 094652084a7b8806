/*
 * An input filter that removes the character 0x200a from insertions of 9 or more characters and
 * keeps the rest. It returns null to accept input unchanged, as InputFilter expects.
 */
package app.photo;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

public final class HairSpaceFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only insertions of 9 or more characters are stripped of hair spaces.
        if (end - start < 9) {
            return null;
        }
        CharSequence sourceSubSequence = source.subSequence(start, end);
        if (!(sourceSubSequence instanceof SpannableStringBuilder)) {
            // Input that is not a SpannableStringBuilder is rebuilt as a String. An unchanged
            // length means nothing was removed, and null accepts the source as it is.
            String sequenceString = sourceSubSequence.toString();
            char charAtHex = 0x200a;
            String replace = sequenceString.replace(String.valueOf(charAtHex), "");
            if (replace.length() == sourceSubSequence.length()) {
                return null;
            }
            if (sourceSubSequence instanceof Spanned) {
                SpannableString spannableString = new SpannableString(replace);
                // Spans are copied from the source range that begins at start and has the
                // shortened length.
                try {
                    TextUtils.copySpansFrom((Spanned) source, start, spannableString.length() + start, null, spannableString, 0);
                } catch (Exception e) {
                    // the text is kept without spans
                }
                return spannableString;
            }
            return replace;
        }
        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) sourceSubSequence;
        int length = spannableStringBuilder.length();
        // 8202 is the same character as 0x200a. Deleting from the end keeps the builder index i -
        // start of earlier characters valid. For a 10-character insert with one such character at
        // index 3 (start 0), the builder loses index 3 and 9 characters are returned.
        for (int i = end - 1; i >= start; i--) {
            if (source.charAt(i) == 8202) {
                spannableStringBuilder.delete(i - start, i - start + 1);
            }
        }
        if (spannableStringBuilder.length() != length) {
            return spannableStringBuilder;
        }
        return null;
    }
}
