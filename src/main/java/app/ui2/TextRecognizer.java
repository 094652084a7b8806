/*
 * Runs ML Kit Latin text recognition over captured OpenCV frames and cleans the output with a
 * stripper from the shared RegexCache, chosen by the lang and region values. getPage wraps the
 * recognized Text in RecognizedResultCursor, which walks blocks, lines and elements as levels 1, 2
 * and 3. getText returns the whole recognized string, stripped. Recognition failures and empty
 * results come back as null rather than as exceptions.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.capture.listener.AnalyticsLogger;
import app.capture.listener.BitmapIo;
import app.capture.listener.OcrContext;
import app.util2.Utils2;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.opencv.core.Mat;

/**
 * Holds one pending image set by setImage. getPage and getText run OCR on it on demand,
 * through a session created on first use and kept until init.
 */
public final class TextRecognizer implements AnalyticsLogger {
    public final BitmapIo imageConverter;
    public String lang;
    public InputImage pendingImage;
    /**
     * Builds the removal pattern applied to recognized text; init empties its patternCache.
     */
    public final RegexCache parserFactory;
    /**
     * ML Kit client created with default Latin options on first recognition.
     */
    public com.google.mlkit.vision.text.TextRecognizer session;
    public String region;

    public TextRecognizer(BitmapIo bitmapIo, RegexCache queryParserFactory) {
        this.imageConverter = bitmapIo;
        this.parserFactory = queryParserFactory;
    }

    @Override
    public final void clear() {
        // Leaves the recognizer session open, unlike init.
        this.pendingImage = null;
    }

    @Override
    public final RegexCache getPatterns() {
        return this.parserFactory;
    }

    @Override
    public final void setImage(Mat frame) {
        // Only converts the frame. Recognition happens later in getPage or getText.
        Bitmap bitmap = this.imageConverter.toBitmap(frame);
        // Rotation 0 treats the bitmap as already upright.
        InputImage imageFrame = InputImage.fromBitmap(bitmap, 0);
        // Replaces any earlier pending image.
        this.pendingImage = imageFrame;
    }

    @Override
    public final void setLanguage(String recognizerLang) {
        // lang and region are read on every getPage or getText call, so a change applies to the
        // next recognition.
        this.lang = recognizerLang;
    }

    @Override
    public final void setModelName(String regionUrl) {
        this.region = regionUrl;
    }

    @Override
    public final RecognizedResultCursor getPage() {
        // Null when nothing is pending, before any setImage or after clear or init.
        if (this.pendingImage == null) {
            return null;
        }
        if (this.session == null) {
            this.session = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        }
        try {
            // Tasks.await blocks until recognition completes and throws if called on the main
            // thread. That exception, like any recognition failure, becomes null here.
            Text textResult = Tasks.await(this.session.process(this.pendingImage));
            // Zero text blocks gives null, so a returned cursor always has at least one block.
            if (textResult.getTextBlocks().size() == 0) {
                return null;
            }
            // The cursor's lists start null, so rewind must be called before getBounds, getText or
            // advance.
            return new RecognizedResultCursor(textResult, this.parserFactory.buildRemovalPattern(this.lang, this.region));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final String getText() {
        if (this.pendingImage == null) {
            return null;
        }
        if (this.session == null) {
            this.session = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        }
        try {
            // Each call runs recognition again; getPage and getText do not share a result.
            String text = Tasks.await(this.session.process(this.pendingImage)).getText();
            if (Utils2.isBlank(text)) {
                return null;
            }
            return this.parserFactory.buildRemovalPattern(this.lang, this.region).strip(text);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final void init() {
        this.pendingImage = null;
        com.google.mlkit.vision.text.TextRecognizer taskSession = this.session;
        if (taskSession != null) {
            taskSession.close();
            this.session = null;
        }
        // Empties the shared pattern cache too, so patterns are rebuilt on next use.
        this.parserFactory.patternCache.clear();
    }

    /**
     * A three-level cursor over one recognition result. Level 1 steps through text blocks held in
     * lines, level 2 through a block's lines held in words, and level 3 through a line's elements
     * held in chars.
     */
    public static final class RecognizedResultCursor implements OcrContext {
        public final Text result;
        public final RegexCache.Stripper formatter;
        public int lineIndex;
        public List<Text.TextBlock> lines;
        public int wordIndex;
        public List<Text.Line> words;
        public int charIndex;
        public List<Text.Element> chars;

        public RecognizedResultCursor(Text result, RegexCache.Stripper formatter) {
            this.result = result;
            this.formatter = formatter;
        }

        /**
         * Advancing from -1 lands on block 0 and loads its lines and its first line's elements.
         */
        public final void rewind() {
            this.lines = this.result.getTextBlocks();
            this.lineIndex = -1;
            advance(1);
        }

        /**
         * Nulls all three lists; rewind reloads them.
         */
        public final void clearLists() {
            this.lines = null;
            this.words = null;
            this.chars = null;
        }

        /**
         * The level picks the list: 1 for the block, 2 for the line, 3 for the element. An index
         * past the end, or any other level, gives null.
         */
        public final Rect getBounds(int inset) {
            Rect rect = null;
            if (inset == 1) {
                if (this.lineIndex < this.lines.size()) {
                    rect = ((Text.TextBlock) this.lines.get(this.lineIndex)).getBoundingBox();
                }
            } else if (inset == 2) {
                if (this.wordIndex < this.words.size()) {
                    rect = ((Text.Line) this.words.get(this.wordIndex)).getBoundingBox();
                }
            } else if (inset == 3 && this.charIndex < this.chars.size()) {
                rect = ((Text.Element) this.chars.get(this.charIndex)).getBoundingBox();
            }
            return rect;
        }

        public final String getText(int inset) {
            String text = null;
            if (inset == 1) {
                if (this.lineIndex < this.lines.size()) {
                    text = ((Text.TextBlock) this.lines.get(this.lineIndex)).getText();
                }
            } else if (inset == 2) {
                if (this.wordIndex < this.words.size()) {
                    text = ((Text.Line) this.words.get(this.wordIndex)).getText();
                }
            } else if (inset == 3 && this.charIndex < this.chars.size()) {
                text = ((Text.Element) this.chars.get(this.charIndex)).getText();
            }
            // An out-of-range position passes null into strip.
            return this.formatter.strip(text);
        }

        /**
         * Moving a lower level past its end moves the level above and skips empty entries. For
         * example, at index 1 of a two-element line, advance(3) makes charIndex 2, then calls
         * advance(2), which moves to the next line with elements and resets charIndex to 0. false
         * means the whole text is used up.
         */
        public final boolean advance(int inset) {
            if (inset == 1) {
                int next = this.lineIndex + 1;
                this.lineIndex = next;
                if (next < this.lines.size()) {
                    List<Text.Line> blockLines = ((Text.TextBlock) this.lines.get(this.lineIndex)).getLines();
                    this.words = blockLines;
                    // Both lower indexes reset to the new block's first line and element. A block
                    // with no lines gets an empty element list, so level-3 checks see size 0.
                    this.wordIndex = 0;
                    this.charIndex = 0;
                    if (blockLines.size() > 0) {
                        this.chars = ((Text.Line) this.words.get(this.wordIndex)).getElements();
                    } else {
                        this.chars = new ArrayList(0);
                    }
                    return true;
                }
                return false;
            }
            if (inset == 2) {
                int next = this.wordIndex + 1;
                this.wordIndex = next;
                if (next < this.words.size()) {
                    this.chars = ((Text.Line) this.words.get(this.wordIndex)).getElements();
                    this.charIndex = 0;
                    return true;
                }
                // Each advance(1) loads the next block with wordIndex 0; blocks with no lines are
                // skipped.
                while (advance(1)) {
                    if (this.words.size() > 0) {
                        return true;
                    }
                }
                return false;
            }
            // Levels other than 1, 2 and 3 return false without moving.
            if (inset != 3) {
                return false;
            }
            this.charIndex++;
            if (this.charIndex < this.chars.size()) {
                return true;
            }
            // Each advance(2) loads the next line's elements with charIndex 0; lines with no
            // elements are skipped.
            while (advance(2)) {
                if (this.chars.size() > 0) {
                    return true;
                }
            }
            return false;
        }
    }
}
