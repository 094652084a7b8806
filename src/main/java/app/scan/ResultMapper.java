/*
 * Maps recognizer output to OcrLayout values: mode 1 turns a raw line into an OcrLine whose words
 * are mapped lazily by a mode 2 mapper, and any other mode turns a word into an OcrWord. Both
 * paths compute the rotated corners, take their axis-aligned bounding rectangle, and replace null
 * or empty text with "" and language with "und".
 */
package app.scan;

import app.binding.BaseImageBinding;
import app.binding.Factory;
import app.loader.LoadOptions;
import app.ocr.OcrLayout;
import app.vision.Converter;
import app.vision.Formats;
import app.vision.Metadata;
import app.vision.Option;
import app.vision.RawResult;
import app.vision.StatefulBinding;
import app.vision.StringChecks;
import app.vision.WordInput;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

/**
 * Converts raw recognizer lines (mode 1) and words (any other mode) into {@link OcrLayout}
 * lines and words, and creates the {@link DecoderPair}.
 */
public final class ResultMapper implements Factory, Converter {

    /**
     * Chooses the convert branch; any value other than 1 is treated as word input.
     */
    public final int mode;
    public static final ResultMapper instance = new ResultMapper(0);

    public ResultMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public Object convert(Object object) {
        String text, language;
        switch (mode) {
            case 1: {
                RawResult line = (RawResult) object;
                // For a box at (0,0) with width 10, height 5 and angle 90, the corners come out as
                // (0,0), (0,10), (-5,10), (-5,0), so the bounding rectangle spans left -5, top 0,
                // right 0, bottom 10.
                List<Point> points = ResultGeometry.rotatedCorners(line.box);

                text = line.text;
                if (StringChecks.isNullOrEmpty(text)) {
                    text = "";
                }
                Rect displayFrame = ResultGeometry.boundingRect(points);
                language = "und";
                if (!StringChecks.isNullOrEmpty(line.language)) {
                    language = line.language;
                }

                // A fresh mode 2 mapper sends each word through the default branch; the array is
                // wrapped, not copied, by Arrays.asList.
                AbstractList words = StatefulBinding.apply(Arrays.asList(line.words), new ResultMapper(2));
                float angle = line.box.angle;
                return new OcrLayout.OcrLine(text, displayFrame, points, language, words);
            }
            default: {
                WordInput word = (WordInput) object;

                List<Point> corners = ResultGeometry.rotatedCorners(word.box);
                text = word.text;
                if (StringChecks.isNullOrEmpty(text)) {
                    text = "";
                }
                Rect bounds = ResultGeometry.boundingRect(corners);
                language = "und";
                if (!StringChecks.isNullOrEmpty(word.language)) {
                    language = word.language;
                }
                float angle = word.box.angle;
                Metadata metadata = Formats.instance;
                Option option = Option.DEFAULT;
                return new OcrLayout.OcrWord(text, bounds, corners, language);
            }
        }
    }

    @Override
    public Object createBinding(BaseImageBinding binding) {
        // Looks up the factory and the options from the same binding.
        return new DecoderPair(binding.get(PlayServicesDecoderFactory.class), binding.get(LoadOptions.class));
    }
}
