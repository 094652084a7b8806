/*
 * Collects static helpers for zlib compression and decompression, exact-length and little-endian
 * stream reads and writes, theme colour lookup, colour blending, key filtering and animator
 * timing, plus instance methods that branch on kind. An instance's kind decides which screen
 * getScreen builds and which collection createCollection returns, and the same class converts OCR
 * results into ML Kit text blocks. The static methods keep no shared state, and the Deflater and
 * Inflater they create are ended in finally blocks, so native memory is freed even when a read or
 * write throws.
 */
package app.check;

import app.ui2.RetryingFrameSource;

import app.ui6.AboutFragment;
import app.ui6.ChartFragment;
import app.ui6.ConverterG;
import app.ui6.DnsListFragment;
import app.ui6.ListFragment;
import app.ui6.ListFragment2;
import app.ui6.ModeFragment2;
import app.ui6.ProfileFragment;
import app.ui6.ProfileFragment2;
import app.ui6.SearchFragment;
import app.ui6.TuningFragment;
import app.ui6.TypedFragment;

import app.formitems.PresenterFormItem;
import app.formitems.SliderItem;

import recognition.OcrResult;
import recognition.ResultConverter;

import com.google.mlkit.vision.text.Text;

import app.ui7.ScreenProvider;
import app.ui7.ScreenView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import collections.CollectionFactory;

import app.util3.ObjectSource;

import app.data.Mapper;

import keys.KeyState;

import com.google.android.material.resources.MaterialAttributes;

import androidx.core.content.ContextCompat;

import text.TextFormatter;

import androidx.core.graphics.ColorUtils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import org.opencv.core.Mat;

public class AppHelpers implements ScreenProvider, CollectionFactory, ObjectSource, ResultConverter {
    /**
     * Selects the branch in getScreen, where 0 to 12 pick fixed screens and any other value gives
     * the about screen, and in createCollection, where 17 gives a TreeMap.
     */
    public final int kind;

    public AppHelpers(int i) {
        this.kind = i;
    }

    /**
     * Throws a NullPointerException whose message is only the given field name; any non-null
     * object passes with no further check.
     */
    public static void requireNonNull(String fieldName, Object object) {
        if (object == null) {
            throw new NullPointerException(fieldName);
        }
    }

    /**
     * Compresses at level 1, the fastest zlib level, into a zlib-wrapped stream. Closing the
     * DeflaterOutputStream in the try block finishes the stream before the bytes are taken. The
     * Deflater is ended separately because it was passed in, so the stream does not end it. Empty
     * input still yields a short, valid zlib stream.
     */
    public static byte[] deflate(byte[] inputData) throws IOException {
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try (DeflaterOutputStream dos = new DeflaterOutputStream(baos, deflater)) {
            dos.write(inputData);
        } finally {
            deflater.end();
        }
        return baos.toByteArray();
    }

    /**
     * Returns null when there is no frame or when src.e() is true. If the mapper throws, the frame
     * is released, unless its source keeps it, and the throwable is rethrown.
     */
    public static Object applyToMatrix(RetryingFrameSource mat, Mapper mapper) {
        Mat src = mat.getFrame();
        Object apply = null;
        try {
            // An empty Mat is skipped just like a missing one, so the mapper only ever sees a
            // frame that holds data.
            if (src != null && !src.empty()) {
                apply = mapper.map(src);
            }
        } catch (Throwable th) {
            if (!mat.source.keepsFrame()) {
                src.release();
            }
            throw th;
        }
        // The frame is released here unless its source keeps it.
        if (src != null && !mat.source.keepsFrame()) {
            src.release();
        }
        return apply;
    }

    public static int getThemeAttrValue(Context context, int attrId, int defaultValue) {
        // MaterialAttributes.resolve gives null when the theme lacks the attribute, and that case
        // falls through to defaultValue.
        TypedValue theme = MaterialAttributes.resolve(context, attrId);
        Integer num = null;
        if (theme != null) {
            int resId = theme.resourceId;
            // A non-zero resourceId means the attribute points at a colour resource, which is
            // looked up. Otherwise the colour is held inline in data.
            num = resId != 0 ? Integer.valueOf(ContextCompat.getColor(context, resId)) : Integer.valueOf(theme.data);
        }
        return num != null ? num : defaultValue;
    }

    public static int getViewThemeAttr(View view, int attrId) {
        Context ctx = view.getContext();
        // Unlike getThemeAttrValue there is no fallback: an unresolved attribute throws, and the
        // view's class name is passed along for the error.
        TypedValue typedValue = MaterialAttributes.resolveTypedValueOrThrow(view.getContext(), attrId,
                view.getClass().getCanonicalName());
        int resId = typedValue.resourceId;
        return resId != 0 ? ContextCompat.getColor(ctx, resId) : typedValue.data;
    }

    public static boolean isLightColor(int c) {
        // The int 0, fully transparent black, counts as not light without any luminance being
        // computed.
        if (c == 0) return false;
        // Tests the relative luminance (the Y of the colour's XYZ form, scaled down by 100). For
        // example, 60 gives 0.6, which counts as light.
        return ColorUtils.calculateLuminance(c) > 0.5;
    }

    /**
     * Scales only the layer's alpha by f and then draws the layer over seedColor. For example, a
     * layer with alpha 200 and an f of 0.5 gets alpha 100, so about 39% of it shows over the seed
     * colour.
     */
    public static int withAlpha(float f, int seedColor, int colorLayer) {
        int newColorLayer = ColorUtils.setAlphaComponent(colorLayer, Math.round(Color.alpha(colorLayer) * f));
        return ColorUtils.compositeColors(newColorLayer, seedColor);
    }

    /**
     * Works in two passes. The first keeps entries whose KeyState is present, not hidden and not
     * disabled, in the map's iteration order. The second keeps only the keys the predicate
     * accepts. Keys must be Strings and the predicate must return a Boolean, or the casts throw
     * ClassCastException.
     */
    public static final ArrayList filterEnabledKeys(LinkedHashMap map, Function1 predicate) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        LinkedHashMap enabledMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            KeyState keyState = (KeyState) entry.getValue();
            if (keyState != null && !keyState.hidden && !keyState.disabled) {
                enabledMap.put(entry.getKey(), entry.getValue());
            }
        }
        Iterable iterable = enabledMap.keySet();
        ArrayList result = new ArrayList();
        for (Object next : iterable) {
            if (((Boolean) predicate.invoke((String) next)).booleanValue()) {
                result.add(next);
            }
        }
        return result;
    }

    /**
     * Changes the caller's list by inserting a spacer at index 0. For example, one animator with a
     * 100 ms delay and 300 ms duration and another with no delay and 250 ms give a 400 ms spacer.
     * An empty list gives a 0 ms spacer.
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet, ArrayList animators) {
        long totalDuration = 0;
        int size = animators.size();
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) animators.get(i);
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        // Empty animator that keeps the set running for the longest child's full length.
        ValueAnimator spacer = ValueAnimator.ofInt(0, 0);
        spacer.setDuration(totalDuration);
        animators.add(0, (Animator) spacer);
        animatorSet.playTogether(animators);
    }

    public static byte[] readFully(InputStream is, int length) throws IOException {
        byte[] bytes = new byte[length];
        int i = 0;
        // InputStream.read may return fewer bytes than asked, so reading repeats until length
        // bytes are filled. A length of 0 returns an empty array without reading.
        while (i < length) {
            int numRead = is.read(bytes, i, length - i);

            // End of stream before length bytes is treated as an error, not returned as a short
            // result.
            if (numRead < 0) {
                String message = TextFormatter.concat(length, "Not enough bytes to read: ");
                throw new IllegalStateException(message);
            }
            i += numRead;
        }
        return bytes;
    }

    /**
     * Reads compressed input in 2048-byte chunks and inflates straight into an array of
     * uncompressedSize bytes. The loop stops when the inflater finishes, asks for a dictionary, or
     * compressedSize bytes have been counted. Afterwards both the byte count and the finished
     * state are checked, so truncated data, or data that needs a dictionary, ends in
     * IllegalStateException.
     */
    public static byte[] inflate(FileInputStream fis, int compressedSize, int uncompressedSize) throws IOException {
        byte[] uncompressedData;
        Inflater inflater = new Inflater();
        try {
            uncompressedData = new byte[uncompressedSize];
            byte[] readBuffer = new byte[2048];
            int totalBytesRead = 0;
            int currentDecompressedSize = 0;

            while (true) {
                if (inflater.finished() || inflater.needsDictionary() || totalBytesRead >= compressedSize) {
                    break;
                }
                int bytesRead = fis.read(readBuffer);
                if (bytesRead < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after " + totalBytesRead + " bytes. Expected " + compressedSize + " bytes");
                }
                inflater.setInput(readBuffer, 0, bytesRead);
                try {
                    // Only the space left in the output array is offered, so
                    // currentDecompressedSize never passes uncompressedSize.
                    int remaining = uncompressedSize - currentDecompressedSize;
                    currentDecompressedSize += inflater.inflate(uncompressedData, currentDecompressedSize,
                            remaining);
                    totalBytesRead += bytesRead;
                } catch (DataFormatException e) {
                    // Bad compressed data surfaces as IllegalStateException with the inflater's
                    // message, the same type as the other failures here.
                    throw new IllegalStateException(e.getMessage());
                }
            }

            if (totalBytesRead != compressedSize) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalBytesRead);
            }
            if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            inflater.end();
        }
        return uncompressedData;
    }

    /**
     * Byte i is shifted left by 8 times i, so the first byte is the least significant. For
     * example, bytes 0x01 and 0x02 with a length of 2 give 0x0201, which is 513.
     */
    public static long readLittleEndianLong(InputStream is, int length) throws IOException {
        byte[] bytes = readFully(is, length);
        long value = 0;
        for (int i = 0; i < length; i++) {
            value += ((long) (bytes[i] & 0xFF)) << (i * 8);
        }
        return value;
    }

    public static final void setViewLifecycleOwner(View view, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Overwrites any owner stored earlier under the same tag key on this view.
        view.setTag(2131298089, owner);
    }

    /**
     * Writes the low length bytes of value, least significant first, and drops any higher bytes.
     * For example, value 0x1234 with a length of 2 writes 0x34 and then 0x12.
     */
    public static void writeLittleEndian(ByteArrayOutputStream baos, long value, int length) throws IOException {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) ((value >> (i * 8)) & 0xFFL);
        }
        baos.write(bytes);
    }

    public static void writeLittleEndianInt(ByteArrayOutputStream baos, int value) throws IOException {
        // Writes only two bytes, so an int above 65535 keeps just its low 16 bits.
        writeLittleEndian(baos, value, 2);
    }

    @Override
    public Object convertToResult(Object s) {
        // Wraps the OCR result's text, bounds and lines in an ML Kit TextBlock, with an empty
        // string, null and a new empty list for the remaining arguments. s must be an OcrResult,
        // or the cast throws.
        OcrResult ocrResult = (OcrResult) s;
        return new Text.TextBlock(ocrResult.text, ocrResult.bounds, ocrResult.lines, "", null, new ArrayList());
    }

    @Override
    public ScreenView getScreen() {
        // Each call builds a new screen instance rather than reusing one. Negative kinds also fall
        // to the default.
        switch (this.kind) {
            case 0:
                return new ModeFragment2(1);
            case 1:
                return new ListFragment();
            case 2:
                return new ProfileFragment();
            case 3:
                return new ListFragment2();
            case 4:
                return new SearchFragment(1);
            case 5:
                return new ChartFragment();
            case 6:
                return new ConverterG(2);
            case 7:
                return new TypedFragment(1);
            case 8:
                return new ProfileFragment2();
            case 9:
                return new SliderItem(1);
            case 10:
                return new PresenterFormItem();
            case 11:
                return new DnsListFragment();
            case 12:
                return new TuningFragment();
            default:
                return new AboutFragment();
        }
    }

    /**
     * Returns a new 74-byte array on each call, where index i reads keyTable[i % 37]. For example,
     * buffer[40] is keyTable[3] + 32, which is 89.
     */
    public Object buildKeyTable() {
        byte[] keyTable = {69, 73, 77, 57, 76, 66, 68, 51, 84, 82, 83, 78, 65, 89, 79, 70, 86, 50, 54, 53, 80, 71,
                87, 74, 52, 72, 49, 88, 48, 75, 90, 67, 56, 85, 81, 55, 63};
        byte[] buffer = new byte[74];
        // Second half repeats the table shifted by 32.
        for (int i = 0; i < 74; i++) {
            int index = i % 37;
            int asciiOffset = (i >= 37 ? 32 : 0);
            buffer[i] = (byte) (keyTable[index] + asciiOffset);
        }
        return buffer;
    }

    @Override
    public Object createCollection() {
        // Only kind 17 gives a sorted TreeMap. Every other kind, including those that pick
        // screens, gives a new ArrayList.
        switch (this.kind) {
            case 17:
                return new TreeMap();
            default:
                return new ArrayList();
        }
    }
}
