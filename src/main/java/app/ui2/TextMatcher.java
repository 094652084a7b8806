/*
 * Runs text recognition on a cropped camera frame and finds template text in the recognized
 * layout. Each public entry point first bails out with code 1 when
 * ScriptValues.prepareDevice(config) returns true, then grabs a frame, crops it by rect and scale,
 * hands the crop to the engine and reads back either plain text or a page cursor. recognizeAll
 * picks how templates combine, and matchSingle and matchAll pick a search mode from each
 * template's sourceLength: values 1 to 3 scan the cursor, 4 slides a word window along each line,
 * and 5 runs a regex per line. Boxes from makeMatchBox pass through toResult, which divides by
 * scale. Every path releases the frame and crop unless the source keeps them, and always calls
 * engine.clear, so no recognition state carries over between calls.
 */
package app.ui2;

import android.graphics.Rect;

import app.capture.listener.AnalyticsLogger;
import app.capture.listener.CaptureControllerContract;
import app.capture.listener.Matcher2;
import app.capture.listener.OcrContext;
import cv.geometry.Point2;
import cv.geometry.Rect2;
import cv.geometry.Size;
import app.bridge.ScriptValues;
import imagefilter2.MatchResult;
import imagefilter2.ResultList;
import imagefilter2.Template;
import imagefilter2.WordCountSource;
import com.google.mlkit.vision.text.Text;
import app.attributes.FlowUtils;
import app.ui2.TextRecognizer.RecognizedResultCursor;
import app.util2.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.opencv.core.Mat;

/**
 * Matcher that finds template text by OCR rather than by pixel comparison; the capture source and
 * config come from the superclasses.
 */
public final class TextMatcher extends TextMatcherBase implements Matcher2 {

    /**
     * Selectors passed to recognizeAll to say how several templates combine into one result array.
     */
    private static final int FIRST_TEMPLATE = 0;
    private static final int ALL_TEMPLATES = 1;
    private static final int ANY_TEMPLATE = 2;
    private static final int ALL_OCCURRENCES = 3;

    /**
     * Recognition engine shared by every call; it is configured with modelName, language and the
     * crop at the start of each call and cleared in each finally block.
     */
    public final AnalyticsLogger engine;

    public String language;
    public String modelName;
    /**
     * Factor handed to crop and later divided out by toResult; a value of zero, below zero or
     * exactly 1 leaves coordinates unchanged (see scaleBox).
     */
    public double scale;

    public TextMatcher(AnalyticsLogger engine,
                       CaptureControllerContract controller) {
        super(controller);
        this.engine = engine;
    }

    @Override
    public void setHint(String value) {
        // intentionally empty
    }

    @Override
    public void setScale(double value) {
        scale = value;
    }

    @Override
    public void setLanguage(String value) {
        language = value;
    }

    @Override
    public void setModelName(String value) {
        modelName = value;
    }

    @Override
    public void reset() {
        engine.init();
    }

    @Override
    public ResultList matchRect(Rect2 rect) {

        if (ScriptValues.prepareDevice(config)) {
            return ResultList.failure(1);
        }

        prepare();

        Mat source = null;
        Mat image = null;

        try {
            source = this.source.grabFrame();

            if (source == null || source.empty()) {
                return ResultList.failure(4);
            }

            image = this.source.crop(source, rect, scale);

            if (image == null || image.empty()) {
                return ResultList.failure(5);
            }

            // The settings are pushed before setImage on every call because the fields may have
            // changed since the previous call.
            engine.setModelName(modelName);
            engine.setLanguage(language);
            engine.setImage(image);

            String text = engine.getText();
            return new ResultList(true, 0, text);
        }
        finally {
            // The frame and crop are released here only when the source does not keep them, so
            // releasing them elsewhere as well would free a buffer the source still holds.
            if (source != null && !this.source.keepsFrame()) {
                source.release();
            }

            if (image != null && !this.source.keepsCrop()) {
                image.release();
            }

            // Runs on every exit path, including the early returns, so the next call starts with
            // an engine holding no image.
            engine.clear();
        }
    }

    @Override
    public MatchResult[] matchFirst(Rect2 rect, Template[] matches) {

        if (ScriptValues.prepareDevice(config)) {
            return new MatchResult[] { MatchResult.error(1) };
        }

        prepare();

        // The cast needs the array's runtime type to be WordCountSource[]; any other Template[]
        // throws ClassCastException. Only the first template is used.
        return recognizeAll(rect, (WordCountSource[]) matches, FIRST_TEMPLATE);
    }

    @Override
    public MatchResult[] matchAll(Rect2 rect, Template[] values) {

        if (values.length == 0) {
            throw new RuntimeException("Must have at least one template");
        }

        if (ScriptValues.prepareDevice(config)) {
            return new MatchResult[] { MatchResult.error(1) };
        }

        prepare();

        return recognizeAll(rect, (WordCountSource[]) values, ANY_TEMPLATE);
    }

    @Override
    public MatchResult[] matchBest(Rect2 rect, Template[] values) {

        if (values.length == 0) {
            throw new RuntimeException("Must have at least one template");
        }

        if (ScriptValues.prepareDevice(config)) {
            return new MatchResult[] { MatchResult.error(1) };
        }

        prepare();

        return recognizeAll(rect, (WordCountSource[]) values, ALL_TEMPLATES);
    }

    @Override
    public MatchResult[] matchOne(Rect2 rect, Template[] values) {

        if (ScriptValues.prepareDevice(config)) {
            return new MatchResult[] { MatchResult.error(1) };
        }

        prepare();

        return recognizeAll(rect, (WordCountSource[]) values, ALL_OCCURRENCES);
    }

    @Override
    public ResultList search(Rect2 rect, Template value) {

        if (ScriptValues.prepareDevice(config)) {
            return ResultList.failure(1);
        }

        prepare();

        Mat source = null;
        Mat image = null;
        RecognizedResultCursor page = null;

        try {
            source = this.source.grabFrame();

            if (source == null || source.empty()) {
                return ResultList.failure(4);
            }

            image = this.source.crop(source, rect, scale);

            if (image == null || image.empty()) {
                return ResultList.failure(5);
            }

            engine.setModelName(modelName);
            engine.setLanguage(language);
            engine.setImage(image);

            page = engine.getPage();

            if (page == null) {
                return ResultList.failure(6);
            }

            ArrayList<MatchedText> matches = new ArrayList<>();

            // The cursor is rewound before the do-while, so the first unit is read before advance
            // is ever called.
            page.rewind();

            // The cast requires value to be a WordCountSource; its sourceLength doubles as the
            // cursor granularity passed to getText, getBounds and advance.
            int strategy = ((WordCountSource) value).sourceLength;

            do {

                String word = page.getText(strategy);
                Rect bounds = page.getBounds(strategy);

                if (!StringUtil.isBlank(word) && bounds != null) {
                    Core.a_2 box = makeMatchBox(1.0, bounds);
                    MatchResult result = toResult(box);
                    matches.add(new MatchedText(word, result));
                }

            } while (page.advance(strategy));

            if (matches.size() == 0) {
                return ResultList.failure(6);
            }

            return new ResultList(true, 0, matches);
        }
        finally {
            if (source != null && !this.source.keepsFrame()) {
                source.release();
            }

            if (image != null && !this.source.keepsCrop()) {
                image.release();
            }

            if (page != null) {
                page.clearLists();
            }

            engine.clear();
        }
    }

    @Override
    public AnalyticsLogger getEngine() {
        return engine;
    }

    public static Core.a_2 makeMatchBox(double confidence, Rect rect) {
        Core.a_2 box = new Core.a_2();
        box.b = confidence;
        box.d = new Point2(rect.left, rect.top);
        box.c = new Point2(rect.right, rect.bottom);
        return box;
    }

    public final boolean prepare() {
        engine.getClass();
        return false;
    }

    public final MatchResult[] recognizeAll(Rect2 rect, WordCountSource[] templates, int strategy) {

        Mat source = null;
        Mat image = null;
        RecognizedResultCursor page = null;

        try {
            source = this.source.grabFrame();

            if (source == null || source.empty()) {
                return new MatchResult[] { MatchResult.error(4) };
            }

            image = this.source.crop(source, rect, scale);

            if (image == null || image.empty()) {
                return new MatchResult[] { MatchResult.error(5) };
            }

            engine.setModelName(modelName);
            engine.setLanguage(language);
            engine.setImage(image);

            page = engine.getPage();

            if (page == null) {
                return new MatchResult[] { MatchResult.error(6) };
            }

            // Any strategy value other than the four constants throws, so a new constant needs its
            // own case here.
            switch (strategy) {
                case FIRST_TEMPLATE: {
                    MatchResult result = matchSingle(templates[0], page);
                    return new MatchResult[] { result };
                }
                case ANY_TEMPLATE: {
                    // Entries for templates that did not match stay null; when none match, the
                    // whole array is replaced by a single error(7).
                    MatchResult[] all = new MatchResult[templates.length];
                    boolean found = false;

                    for (int i=0; i < templates.length; i++) {

                        MatchResult result = matchSingle(templates[i], page);

                        if (result.success) {
                            all[i] = result;
                            found = true;
                        }
                    }

                    if (!found) {
                        all = new MatchResult[] { MatchResult.error(7) };
                    }

                    return all;
                }
                case ALL_TEMPLATES: {
                    MatchResult[] all = new MatchResult[templates.length];

                    // Stops at the first failing template and returns only error(7), discarding
                    // results already found; a full array therefore means every template matched.
                    for (int i=0; i < templates.length; i++) {

                        MatchResult result = matchSingle(templates[i], page);

                        if (!result.success) {
                            all = new MatchResult[] { MatchResult.error(7) };
                            break;
                        }

                        all[i] = result;
                    }

                    return all;
                }
                case ALL_OCCURRENCES: {
                    return matchAll(templates[0], page);
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }
        finally {
            if (source != null && !this.source.keepsFrame()) {
                source.release();
            }

            if (image != null && !this.source.keepsCrop()) {
                image.release();
            }

            // Clears the cursor's cached lists before the engine is cleared.
            if (page != null) {
                page.clearLists();
            }

            engine.clear();
        }
    }

    public final MatchResult matchSingle(WordCountSource template, OcrContext ctx) {

        MatchResult result;
        Core.a_2 max = null;
        Pattern regex;
        WordCountSource item = template;
        int strategy = item.sourceLength;

        if (strategy != 1) {
            if (strategy != 2 && strategy != 3) {

                boolean tc = item.trimmed;
                String match = item.key;

                switch (strategy) {

                    case 5: {

                        OcrContext context = ctx;

                        try {
                            // When trimmed is true the pattern is case-sensitive, otherwise it
                            // gets CASE_INSENSITIVE; a compile exception or a null pattern ends
                            // the search with no match.
                            regex = engine.getPatterns().compileCached(tc ? 0 : Pattern.CASE_INSENSITIVE, match);
                        }
                        catch (Exception e) {
                            break;
                        }

                        if (regex == null) {
                            break;
                        }

                        // The labelled break stops at the first line whose match maps onto word
                        // bounds, so later lines are never checked even if they also match.
                        search:
                        for (Iterator<?> it = Collections.unmodifiableList(((RecognizedResultCursor)context).result.getTextBlocks()).iterator(); it.hasNext(); ) {

                            final Text.TextBlock block = (Text.TextBlock) it.next();

                            for (final Text.Line line : block.getLines()) {

                                String content = line.getText();
                                Matcher matcher = regex.matcher(content);

                                if (!matcher.find()) {
                                    continue;
                                }

                                Rect bounds = matchBounds(matcher, line);

                                if (bounds == null) {
                                    continue;
                                }

                                max = makeMatchBox(1.0, bounds);
                                break search;
                            }
                        }

                        break;
                    }
                    case 4: {

                        // A one-word template goes to the cursor scan with granularity 3 instead
                        // of the word window.
                        if (item.countWords() == 1) {
                            max = matchOnPage(item, ctx, 3);
                            break;
                        }

                        String expected = tc ? match : match.toLowerCase();
                        OcrContext context = ctx;

                        int length = item.countWords();

                        if (length == 0) {
                            break;
                        }

                        Text layout = ((RecognizedResultCursor)context).result;
                        double min = item.spec.threshold;

                        Rect[] union = new Rect[length];
                        StringBuilder builder = new StringBuilder();
                        Rect[] current = new Rect[length];

                        // highest starts just below the threshold so that only candidates above
                        // 99% of it are remembered, and the check after the loop still demands the
                        // full threshold. With threshold 0.8, a run scoring 0.795 is stored but
                        // then rejected, while one scoring 0.85 is kept.
                        double highest = 0.99 * min;

                        for (Iterator<?> it = Collections.unmodifiableList(layout.getTextBlocks()).iterator(); it.hasNext(); ) {

                            final Text.TextBlock block = (Text.TextBlock) it.next();

                            for (final Text.Line line : block.getLines()) {

                                List<Text.Element> words = line.getElements();
                                int count = words.size();

                                for (int i=0; i < count; i++) {

                                    // The return value is ignored here because this list is never
                                    // blanked, so it holds no null words.
                                    fillWordRects(words, builder, current, count, length, i);

                                    String test = builder.toString();
                                    double confidence;

                                    if (!tc) {
                                        test = test.toLowerCase();
                                        confidence = FlowUtils.similarity(test, expected);
                                    }
                                    else {
                                        confidence = FlowUtils.similarity(test, expected);
                                    }

                                    // Strictly greater, so when two runs tie, the earlier one in
                                    // block, line and word order wins.
                                    if (confidence > highest) {
                                        System.arraycopy(current, 0, union, 0, length);
                                        highest = confidence;
                                    }
                                }
                            }
                        }

                        // Checking union[0] rejects the case where no run was ever stored; slots
                        // after the first can still be null when the best run was cut short at the
                        // end of a line.
                        if (highest >= min && union[0] != null) {

                            Rect total = FlowUtils.unionRects(union);

                            if (total != null) {
                                max = makeMatchBox(highest, total);
                            }
                        }

                        break;
                    }
                    default: {
                        break;
                    }
                }

            }
            else {
                max = matchOnPage(item, ctx, strategy);
            }
        }
        else {
            max = matchOnPage(item, ctx, strategy);
        }

        if (max == null) {
            result = MatchResult.error(7);
        }
        else {
            result = toResult(max);
        }

        return result;
    }

    public final void collectMatches(ArrayList<MatchResult> result,
                                     WordCountSource template,
                                     OcrContext ctx,
                                     int strategy) {

        RecognizedResultCursor page = (RecognizedResultCursor)ctx;
        page.rewind();

        boolean tc = template.trimmed;
        // The key is lowercased once here and each unit is lowercased below when trimmed is false,
        // which makes the comparison ignore case.
        String match = tc ? template.key : template.key.toLowerCase();

        do {

            String test = page.getText(strategy);

            if (StringUtil.isBlank(test)) {
                continue;
            }

            if (!tc) {
                test = test.toLowerCase();
            }

            double confidence = FlowUtils.similarity(test, match);

            if (!(confidence >= template.spec.threshold)) {
                continue;
            }

            Rect bounds = page.getBounds(strategy);

            if (bounds == null) {
                continue;
            }

            result.add(toResult(makeMatchBox(confidence, bounds)));

        } while (page.advance(strategy));
    }

    public final MatchResult[] matchAll(WordCountSource template, OcrContext ctx) {

        MatchResult[] result;
        ArrayList<MatchResult> good =  new ArrayList<>();
        Pattern regex;
        WordCountSource item = template;

        int strategy = item.sourceLength;

        if (strategy != 1) {
            if (strategy != 2 && strategy != 3) {

                boolean tc = item.trimmed;
                String match = item.key;

                switch (strategy) {

                    case 5: {

                        OcrContext context = ctx;

                        try {
                            regex = engine.getPatterns().compileCached(tc ? 0 : Pattern.CASE_INSENSITIVE, match);
                        }
                        catch (Exception e) {
                            break;
                        }

                        if (regex == null) {
                            break;
                        }

                        for (Iterator<?> it = Collections.unmodifiableList(((RecognizedResultCursor) context).result.getTextBlocks()).iterator(); it.hasNext(); ) {

                            final Text.TextBlock block = (Text.TextBlock) it.next();

                            for (final Text.Line line : block.getLines()) {

                                String content = line.getText();
                                Matcher matcher = regex.matcher(content);

                                // Every find() on a line yields its own box, so one line can add
                                // several results; matches that cover no word bounds are skipped.
                                while (matcher.find()) {

                                    Rect bounds = matchBounds(matcher, line);

                                    if (bounds == null) {
                                        continue;
                                    }

                                    Core.a_2 box = makeMatchBox(1.0, bounds);
                                    good.add(toResult(box));
                                }
                            }
                        }

                        break;
                    }
                    case 4: {

                        if (item.countWords() == 1) {
                            collectMatches(good, item, ctx, 3);
                            break;
                        }

                        String expected = tc ? match : match.toLowerCase();
                        OcrContext context = ctx;

                        int length = item.countWords();

                        if (length == 0) {
                            break;
                        }

                        Text layout = ((RecognizedResultCursor)context).result;

                        Rect[] best = new Rect[length];
                        StringBuilder builder = new StringBuilder();
                        Rect[] current = new Rect[length];

                        for (Iterator<?> it = Collections.unmodifiableList(layout.getTextBlocks()).iterator(); it.hasNext(); ) {

                            final Text.TextBlock block = (Text.TextBlock) it.next();

                            for (final Text.Line line : block.getLines()) {

                                // Copied so that blanking used words below changes only this list
                                // and leaves the recognizer's element list untouched.
                                final List<Text.Element> words =  new ArrayList<>(line.getElements());
                                int count = words.size();

                                // Take the best word run, then blank its words so the next pass finds the next occurrence.
                                for (;;) {

                                    double min = item.spec.threshold;
                                    double highest = 0.99 * min, confidence;
                                    int start = -1;

                                    for (int i=0; i < count; i++) {

                                        boolean valid = fillWordRects(words, builder, current, count, length, i);

                                        if (!valid) {
                                            continue;
                                        }

                                        String test = builder.toString();

                                        if (!tc) {
                                            test = test.toLowerCase();
                                            confidence = FlowUtils.similarity(test, expected);
                                        }
                                        else {
                                            confidence = FlowUtils.similarity(test, expected);
                                        }

                                        if (confidence > highest) {
                                            System.arraycopy(current, 0, best, 0, length);
                                            highest = confidence;
                                            start = i;
                                        }
                                    }

                                    // The loop ends once no remaining run reaches the threshold.
                                    // Each pass that does not end it blanks at least one word, and
                                    // a blanked word makes fillWordRects return false, so the loop
                                    // always finishes.
                                    if (!(highest >= min) || start < 0) {
                                        break;
                                    }

                                    Rect total = FlowUtils.unionRects(best);

                                    if (total != null) {
                                        good.add(toResult(makeMatchBox(highest, total)));
                                    }

                                    if (start >= 0) {
                                        // Capped at the words left on the line. With 5 words, a
                                        // 3-word template and start 3, end is min(3, 2) = 2, so
                                        // words 3 and 4 are nulled.
                                        int end = Math.min(length, words.size() - start);

                                        for (int i=0; i < end; i++) {
                                            words.set(start + i, null);
                                        }
                                    }
                                }
                            }
                        }

                        break;
                    }
                    default: {
                        break;
                    }
                }

            }
            else {
                collectMatches(good, item, ctx, strategy);
            }
        }
        else {
            collectMatches(good, item, ctx, strategy);
        }

        if (good.size() == 0) {
            good.add(MatchResult.error(7));
        }

        result = good.toArray(new MatchResult[0]);
        return result;
    }

    public static boolean fillWordRects(List<Text.Element> words,
                                        StringBuilder builder,
                                        Rect[] current,
                                        int rawCount,
                                        int expectedWordCount,
                                        int offset) {

        builder.setLength(0);
        // Clearing first makes sure slots from a longer earlier run never leak into a shorter one.
        Arrays.fill(current, null);

        for (int i = 0; i < expectedWordCount; i++) {

            int index = offset + i;

            if (index >= rawCount) {
                break;
            }

            if (i > 0) {
                builder.append(' ');
            }

            Text.Element word = words.get(index);

            if (word == null) {
                return false;
            }

            String test = word.getText();
            builder.append(test);
            current[i] = word.getBoundingBox();
        }

        return true;
    }

    public final MatchResult toResult(Core.a_2 box) {

        Size dimens = new Size();
        dimens.width = box.c.x - box.d.x;
        dimens.height = box.c.y - box.d.y;

        Point2 point = box.d;
        scaleBox(point, dimens, scale);

        return new MatchResult(true, 0, point, dimens, box.b);
    }

    public static Core.a_2 matchOnPage(WordCountSource template,
                                       OcrContext ctx,
                                       int strategy) {

        Core.a_2 max = null;
        RecognizedResultCursor page = (RecognizedResultCursor)ctx;
        page.rewind();

        boolean tc = template.trimmed;
        String match = tc ? template.key : template.key.toLowerCase();

        double min = template.spec.threshold;
        double highest = 0.99 * min;
        Rect rect = null;

        do {

            String test = page.getText(strategy);

            if (StringUtil.isBlank(test)) {
                continue;
            }

            if (!tc) {
                test = test.toLowerCase();
            }

            double confidence = FlowUtils.similarity(test, match);

            if (confidence > highest) {
                highest = confidence;
                // A null here leaves highest raised, so a later unit with a slightly lower score
                // cannot replace it, and the rect != null check below then reports no match.
                rect = page.getBounds(strategy);
            }

        } while (page.advance(strategy));

        if (highest >= min && rect != null) {
            max = makeMatchBox(highest, rect);
        }

        return max;
    }

    public static Rect matchBounds(Matcher matcher, Text.Line line) {

        Rect rect;
        int start = matcher.start();
        int finish = matcher.end();
        ArrayList<Rect> bounds = new ArrayList<>();

        List<Text.Element> words = line.getElements();
        int counter = 0;

        // Character offsets assume the line text joins its words with single spaces.
        for (final Text.Element word : words) {

            String text = word.getText();
            int count = counter + text.length();

            if ((counter >= start &&
                    counter < finish)
                    ||
                    (count > start &&
                            count <= finish)) {

                bounds.add(word.getBoundingBox());
            }

            // The + 1 steps over the single space assumed between words.
            counter = count + 1;
        }

        rect = FlowUtils.unionRects(bounds.toArray(new Rect[0]));

        return rect;
    }

    public static final class MatchedText {

        public final String text;
        public final MatchResult result;

        public MatchedText(String text, MatchResult result) {
            this.text = text;
            this.result = result;
        }
    }
}
