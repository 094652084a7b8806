/*
 * Decodes an ImageDecoder.Source into a Bitmap for a requested size. decode casts the source and
 * forwards to decodeSource, which reads the decode format, colour space, hardware flag and
 * downsample strategy from the options. It passes them with the size to a DecodeListener and lets
 * ImageDecoder.decodeBitmap build the bitmap. The result is wrapped with the subclass's bitmapPool
 * in a DecodedResult, so the subclass must also be a BitmapDecoder.
 */
package app.decode;

import app.load.DecodeFormat;
import app.load.DownsampleStrategy;
import app.load.EncodeOptions;
import app.load.ResourceDecoder;

import app.engine.LazyReference;

import app.bitmap.ArrayPool;
import app.bitmap.BitmapDecoder;
import app.bitmap.ColorSpace;
import app.bitmap.DecodeOptions;
import app.bitmap.DecodedResult;

import app.util.Checks;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

/**
 * Base {@link ResourceDecoder} that decodes {@link Bitmap}s from {@link ImageDecoder.Source}s.
 */
public abstract class BaseBitmapDecoder<T> implements ResourceDecoder {
  public final ArrayPool pool = ArrayPool.getInstance();

  @Override
  public final boolean handles(Object source, EncodeOptions options) {
    // Any source that passes the null check is reported as handled, so decode relies on the caller
    // supplying an ImageDecoder.Source, and anything else fails the cast there.
    Checks.checkNotNull(source);
    return true;
  }

  @Override
  public final LazyReference decode(
      Object source,
      int width,
      int height,
      EncodeOptions options) throws IOException {
    return decodeSource((ImageDecoder.Source) source, width, height, options);
  }

  public final DecodedResult decodeSource(ImageDecoder.Source source, int width, int height,
      EncodeOptions options) throws IOException {
    DecodeFormat decodeFormat = options.get(DecodeOptions.DECODE_FORMAT);
    ColorSpace colorSpace = options.get(ColorSpace.OPTION);
    // An absent option counts as false; testing for null first avoids unboxing a missing Boolean.
    boolean isHardwareConfigSafe = options.get(DecodeOptions.ALLOW_HARDWARE_CONFIG) != null
        && options.get(DecodeOptions.ALLOW_HARDWARE_CONFIG);
    DownsampleStrategy downsampleStrategy = options.get(DecodeOptions.DOWNSAMPLE_STRATEGY);
    DecodeListener listener =
        new DecodeListener(
            this, width, height, isHardwareConfigSafe, decodeFormat, colorSpace, downsampleStrategy);
    BitmapDecoder decoder = (BitmapDecoder) this;

    Bitmap downsampled = ImageDecoder.decodeBitmap(source, listener);
    if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
      Log.v("BitmapImageDecoder", "Decoded [" + downsampled.getWidth()
          + "x" + downsampled.getHeight() + "] for ["
          + width + "x" + height + "]");
    }
    return new DecodedResult(decoder.bitmapPool, downsampled);
  }

}
