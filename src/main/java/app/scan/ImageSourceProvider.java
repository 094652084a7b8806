/*
 * Builds the model request for one image frame: input options carrying the timeout, local model
 * and flags, image metadata with the frame's format and byte size, and a details block with a
 * fixed target. The request goes into a ModelSpec whose type is thick or thin according to the
 * decoder holder's settings, and the spec is returned wrapped in a ModelResult. Each call reads
 * the frame afresh, so one provider can be rebuilt for the same frame.
 */
package app.scan;

import app.converters.ViewOverlayBase;
import app.frame.ImageFrame;
import image.zoom.DecodedResource;
import app.model.DialogState;
import app.util.NullChecks;
import app.vision.ImageFormat;
import app.vision.ImageMetadata;
import app.vision.InputOptions;
import com.google.mlkit.common.model.LocalModel;
import app.vision.ModelDetails;
import app.vision.ModelProvider;
import app.vision.ModelResult;
import app.vision.ModelSpec;
import app.vision.ModelType;
import app.vision.RequestBuilder;
import app.vision.RequestData;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

public final class ImageSourceProvider implements ModelProvider {
    public final JsonCodecHolder decoderHolder;
    public final long timeoutMillis;
    public final LocalModel config;
    public final ImageFrame image;

    public ImageSourceProvider(JsonCodecHolder decoderHolder, long timeoutMillis, LocalModel config, ImageFrame image) {
        this.decoderHolder = decoderHolder;
        this.timeoutMillis = timeoutMillis;
        this.config = config;
        this.image = image;
    }

    @Override
    public final ModelResult buildSource() {
        int byteSize;
        RequestData requestData;

        RequestBuilder requestBuilder = new RequestBuilder(2);

        ViewOverlayBase inputOptions = new ViewOverlayBase(1);
        // Clearing the sign bit keeps the timeout non-negative; for example, -1 becomes
        // Long.MAX_VALUE.
        inputOptions.timeout = this.timeoutMillis & 0x7FFFFFFFFFFFFFFFL;
        inputOptions.model = this.config;
        inputOptions.debug = JsonCodecHolder.instance;
        inputOptions.active = inputOptions.enabled = Boolean.TRUE;
        requestBuilder.input = new InputOptions(inputOptions);

        ImageFrame frame = this.image;
        int format = frame.format;
        // The size comes from a different buffer for each format, and the matching field must be
        // non-null or the null check fails.
        if (format == -1) {
            Bitmap bitmap = frame.bitmap;
            NullChecks.checkNotNull(bitmap);
            byteSize = bitmap.getAllocationByteCount();

        } else if (format == 17 || format == 842094169) {
            // Frames the switch below labels NV21 (17) or YV12 (842094169) are sized by the
            // buffer's limit, not its capacity.
            ByteBuffer buffer = frame.byteBuffer;
            NullChecks.checkNotNull(buffer);
            byteSize = buffer.limit();
        } else if (format == 35) {
            // A YUV_420_888 frame is sized as one and a half times its Y plane.
            Image.Plane[] planes = frame.planes;
            NullChecks.checkNotNull(planes);
            // For example, a 640 by 480 Y plane with limit 307200 gives 307200 * 3 / 2 = 460800
            // bytes.
            byteSize = planes[0].getBuffer().limit() * 3 / 2;
        } else {
            // Every other format, including 16, which the switch below still labels NV16, reports
            // a size of 0.
            byteSize = 0;
        }

        DecodedResource decodedRes = new DecodedResource();

        // The label is chosen only by the format code, separately from the sizing above, so an
        // unrecognized code gets UNKNOWN_FORMAT and size 0.
        switch(format) {
            case -1:
                decodedRes.source = ImageFormat.BITMAP;
                break;
            case 16:
                decodedRes.source = ImageFormat.NV16;
                break;
            case 17:
                decodedRes.source = ImageFormat.NV21;
                break;
            case 35:
                decodedRes.source = ImageFormat.YUV_420_888;
                break;
            case 842094169:
                decodedRes.source = ImageFormat.YV12;
                break;
            default:
                decodedRes.source = ImageFormat.UNKNOWN_FORMAT;
        }

        // Masking to 31 bits makes the stored size non-negative even if the size computation above
        // overflowed int.
        decodedRes.decoder = byteSize & 0x7FFFFFFF;
        requestBuilder.metadata = new ImageMetadata(decodedRes);
        DialogState details = new DialogState(0);
        details.target = TargetFactory.create(1);
        requestBuilder.details = new ModelDetails(details);
        requestData = new RequestData(requestBuilder);

        ModelSpec options = new ModelSpec();
        // Thick or thin is decided by the holder's settings at build time, not at construction.
        options.type = decoderHolder.settings.isThick() ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
        options.request = requestData;
        return new ModelResult(options, 0);
    }
}
