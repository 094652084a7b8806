/*
 * Text source that yields no Mat and has nothing to invalidate. It counts whitespace-separated
 * words in its key and keeps the count in a public field after the first call.
 */
package imagefilter2;

import org.opencv.core.Mat;

// ==================== 文字计数源（Word） ====================
public final class WordCountSource extends Template {

    public final int sourceLength;
    public final boolean trimmed;

    /**
     * -1 means "not yet counted". Setting it back to -1 forces countWords to recount.
     */
    public int wordCount = -1;

    public WordCountSource(DrawState spec) {
        super(spec);
        this.sourceLength = spec.sourceLength;
        this.trimmed = spec.trimmed;
    }

    @Override
    public int getKind() {
        return 1;
    }

    @Override
    public Mat load(String srcPath, boolean forceReload) {
        return null; // 文字源不产生 Mat
    }

    @Override
    public void invalidate() {
        // 无需操作
    }

    /**
     * 统计以空白分隔的单词数，结果会被缓存
     */
    public int countWords() {
        // The count goes up at each non-whitespace character that comes after whitespace or the
        // start of the text. For example, "  a b\tc " gives 3. A null key gives 0.
        if (wordCount != -1) return wordCount;
        String text = this.key;
        int count = 0;
        if (text != null) {
            boolean atWhitespace = true;
            for (int i = 0; i < text.length(); i++) {
                if (Character.isWhitespace(text.charAt(i))) {
                    atWhitespace = true;
                } else {
                    if (atWhitespace) {
                        count++;
                    }
                    atWhitespace = false;
                }
            }
        }
        wordCount = count;
        return wordCount;
    }

}
