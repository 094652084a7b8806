package app.ui2;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;

import app.capture.listener.AnalyticsLogger;
import app.capture.listener.BitmapIo;
import app.capture.listener.OcrContext;
import app.drag.Triple;
import app.executors.ExecutorHolder;
import app.ids.DefaultIdResolver;
import app.image.ImageFrame;
import app.ocr.OcrLayout;
import app.ocr.SessionHandle;
import app.options.SessionConfig;
import app.result.ResultChecker;
import app.result.ResultWrapper;
import app.scan.TextSession;
import app.tasks.ExecuteTask;
import app.telemetry.EventType;
import app.telemetry.ImageFormat;
import app.telemetry.ImageSourceType;
import app.telemetry.LoggerOptions;
import app.telemetry.RequestBuilder;
import app.telemetry.RequestConfig;
import app.telemetry.RequestDispatcher;
import app.telemetry.RequestPayload;
import app.telemetry.ServiceLocator;
import app.util2.Utils2;
import app.util3.ObjectHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.opencv.core.Mat;

/**
 * Holds one pending image set by recognize. getResult and recognizeText run OCR on it on demand,
 * through a session created on first use and kept until reset.
 */
public final class TextRecognizer implements AnalyticsLogger {
    public final BitmapIo imageConverter;
    public String lang;
    public ImageFrame pendingImage;
    public final RegexCache parserFactory;
    public TextSession session;
    public String region;

    public TextRecognizer(BitmapIo bitmapIo, RegexCache queryParserFactory) {
        this.imageConverter = bitmapIo;
        this.parserFactory = queryParserFactory;
    }

    @Override
    public final void clear() {
        this.pendingImage = null;
    }

    @Override
    public final RegexCache getParser() {
        return this.parserFactory;
    }

    @Override
    public final void recognize(Mat frame) {
        // Only converts the frame and logs telemetry. Recognition happens later in getResult or
        // recognizeText.
        Bitmap bitmap = this.imageConverter.toBitmap(frame);
        long startRealtime = SystemClock.elapsedRealtime();
        ImageFrame imageFrame = new ImageFrame(bitmap);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int allocationByteCount = bitmap.getAllocationByteCount();
        RequestDispatcher requestDispatcher;
        // The dispatcher lookup runs under the ServiceLocator class lock.
        synchronized (ServiceLocator.class) {
            byte setFlags = (byte) ((byte) 1 | 2);
            if (setFlags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    builder.append(" enableFirelog");
                }
                if ((setFlags & 2) == 0) {
                    builder.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
            }
            requestDispatcher = ServiceLocator.getInstance(new LoggerOptions());
        }
        // Covers the ImageFrame construction and the dispatcher lookup.
        long constructionMillis = SystemClock.elapsedRealtime() - startRealtime;
        EventType eventType = EventType.INPUT_IMAGE_CONSTRUCTION;
        long now = SystemClock.elapsedRealtime();
        HashMap map = requestDispatcher.eventTimes;
        // Report image construction at most once every 30 seconds
        if (map.get(eventType) == null || now - ((Long) map.get(eventType)).longValue() > TimeUnit.SECONDS.toMillis(30L)) {
            // The timestamp is stored before dispatch, so a failed send still suppresses reports
            // for the next 30 seconds.
            map.put(eventType, Long.valueOf(now));
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.sourceType = ImageSourceType.BITMAP;
            requestBuilder.format = ImageFormat.BITMAP;
            // The masks clear the sign bit: -1 becomes Integer.MAX_VALUE.
            requestBuilder.byteCount = allocationByteCount & Integer.MAX_VALUE;
            requestBuilder.height = height & Integer.MAX_VALUE;
            requestBuilder.width = width & Integer.MAX_VALUE;
            requestBuilder.durationMicros = Long.MAX_VALUE & constructionMillis;
            requestBuilder.rotation = 0;
            RequestConfig requestConfig = new RequestConfig(requestBuilder);
            Triple triple = new Triple();
            triple.third = requestConfig;
            RequestPayload requestPayload = new RequestPayload(triple);
            ResultWrapper pending = requestDispatcher.pending;
            // Uses the pending value when it succeeded; otherwise the key is resolved from the
            // dispatcher's key.
            String key = pending.isSuccess() ? (String) pending.getValue() : DefaultIdResolver.resolver.resolve(requestDispatcher.key);
            // The send runs on the executor, so recognize does not wait for it.
            ExecutorHolder.INSTANCE.execute(new ExecuteTask(requestDispatcher, requestPayload, key));
        }
        // Replaces any earlier pending image, only after the telemetry step.
        this.pendingImage = imageFrame;
    }

    @Override
    public final void setLang(String recognizerLang) {
        this.lang = recognizerLang;
    }

    @Override
    public final void setRegion(String regionUrl) {
        this.region = regionUrl;
    }

    @Override
    public final RecognizedResultCursor getResult() {
        // Null when nothing is pending, before any recognize or after clear or reset.
        if (this.pendingImage == null) {
            return null;
        }
        if (this.session == null) {
            this.session = ObjectHelper.newCallTask(SessionConfig.DEFAULT);
        }
        try {
            // Each call fetches again for the same image; results are not cached. Any exception
            // yields null.
            ResultWrapper result = this.session.fetch(this.pendingImage);
            ResultChecker.check(result);
            if (!result.isSuccess()) {
                return null;
            }
            OcrLayout textResult = (OcrLayout) result.getValue();
            // A layout with no blocks gives null, never an empty cursor.
            if (Collections.unmodifiableList(textResult.blocks).size() == 0) {
                return null;
            }
            // The removal pattern is built per call from the current lang and region.
            return new RecognizedResultCursor(textResult, this.parserFactory.buildRemovalPattern(this.lang, this.region));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final String recognizeText() {
        if (this.pendingImage == null) {
            return null;
        }
        if (this.session == null) {
            this.session = ObjectHelper.newCallTask(SessionConfig.DEFAULT);
        }
        try {
            ResultWrapper result = this.session.fetch(this.pendingImage);
            ResultChecker.check(result);
            if (!result.isSuccess()) {
                return null;
            }
            String text = ((OcrLayout) result.getValue()).text;
            if (Utils2.isBlank(text)) {
                return null;
            }
            return this.parserFactory.buildRemovalPattern(this.lang, this.region).strip(text);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike clear, this also closes the session and empties the pattern cache. The next call then
     * creates a new session.
     */
    @Override
    public final void reset() {
        this.pendingImage = null;
        SessionHandle taskSession = this.session;
        if (taskSession != null) {
            taskSession.close();
            this.session = null;
        }
        this.parserFactory.patternCache.clear();
    }

    /**
     * Walks three levels selected by the int argument: 1 for blocks, 2 for a block's lines, 3 for
     * a line's words. The lists are null until rewind runs, and clearLists empties them again.
     */
    public static final class RecognizedResultCursor implements OcrContext {
        public final OcrLayout result;
        public final RegexCache.Stripper formatter;
        public int lineIndex;
        public List<OcrLayout.OcrBlock> lines;
        public int wordIndex;
        public List<OcrLayout.OcrLine> words;
        public int charIndex;
        public List<OcrLayout.OcrWord> chars;

        public RecognizedResultCursor(OcrLayout result, RegexCache.Stripper formatter) {
            this.result = result;
            this.formatter = formatter;
        }

        public final void rewind() {
            this.lines = Collections.unmodifiableList(this.result.blocks);
            this.lineIndex = -1;
            // Starting at -1 lets advance(1) land on the first block and load its first line and
            // words.
            advance(1);
        }

        public final void clearLists() {
            this.lines = null;
            this.words = null;
            this.chars = null;
        }

        /**
         * Null when the level's index is past the end of its list, or for a level other than 1 to
         * 3.
         */
        public final Rect getBounds(int inset) {
            Rect rect = null;
            if (inset == 1) {
                if (this.lineIndex < this.lines.size()) {
                    rect = ((OcrLayout.OcrBlock) this.lines.get(this.lineIndex)).bounds;
                }
            } else if (inset == 2) {
                if (this.wordIndex < this.words.size()) {
                    rect = ((OcrLayout.OcrLine) this.words.get(this.wordIndex)).bounds;
                }
            } else if (inset == 3 && this.charIndex < this.chars.size()) {
                rect = ((OcrLayout.OcrWord) this.chars.get(this.charIndex)).bounds;
            }
            return rect;
        }

        public final String getText(int inset) {
            String text = null;
            if (inset == 1) {
                if (this.lineIndex < this.lines.size()) {
                    text = ((OcrLayout.OcrBlock) this.lines.get(this.lineIndex)).getText();
                }
            } else if (inset == 2) {
                if (this.wordIndex < this.words.size()) {
                    text = ((OcrLayout.OcrLine) this.words.get(this.wordIndex)).getText();
                }
            } else if (inset == 3 && this.charIndex < this.chars.size()) {
                text = ((OcrLayout.OcrWord) this.chars.get(this.charIndex)).getText();
            }
            // strip receives null when no text was found.
            return this.formatter.strip(text);
        }

        public final boolean advance(int inset) {
            if (inset == 1) {
                int next = this.lineIndex + 1;
                this.lineIndex = next;
                if (next < this.lines.size()) {
                    // Entering a block resets the line and word indexes. A block with no lines
                    // gets an empty word list.
                    List<OcrLayout.OcrLine> blockLines = ((OcrLayout.OcrBlock) this.lines.get(this.lineIndex)).getLines();
                    this.words = blockLines;
                    this.wordIndex = 0;
                    this.charIndex = 0;
                    if (blockLines.size() > 0) {
                        this.chars = ((OcrLayout.OcrLine) this.words.get(this.wordIndex)).getWords();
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
                    this.chars = ((OcrLayout.OcrLine) this.words.get(this.wordIndex)).getWords();
                    this.charIndex = 0;
                    return true;
                }
                // Past the last line, moves to the next block, skipping blocks without lines.
                // Returns false when the blocks run out.
                while (advance(1)) {
                    if (this.words.size() > 0) {
                        return true;
                    }
                }
                return false;
            }
            if (inset != 3) {
                return false;
            }
            this.charIndex++;
            if (this.charIndex < this.chars.size()) {
                return true;
            }
            // Past the last word, moves to the next line, crossing blocks as needed and skipping
            // lines without words.
            while (advance(2)) {
                if (this.chars.size() > 0) {
                    return true;
                }
            }
            return false;
        }
    }
}
