/*
 * Adapts two untyped fields, source and decoder, to whichever of its four interfaces a caller
 * uses. It can remove a task completion source from a listener registry, attach an overlay panel
 * to a provided host, parse an HTTP body with Gson, or write a bitmap drawable through Glide's
 * bitmap encoder. Each role casts both fields to its own types. An instance therefore works only
 * for the role matching what the constructor received, and any other role fails with
 * ClassCastException.
 */
package image.zoom;

import app.capture.listener.CacheSpec;
import app.capture.listener.OverlayPanelContract;

import app.contract.RawItemList;

import app.settings.model.ItemList;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import panel.PanelHost;

import inject.ValueProvider;

import registry.ListenerRegistry;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public final class DecodedResource implements CacheSpec, OnCompleteListener, Converter<ResponseBody, Object>, ResourceEncoder<BitmapDrawable> {
    public Object source;
    public Object decoder;

    public DecodedResource(Object source, Object decoder) {
        this.source = source;
        this.decoder = decoder;
    }

    @Override
    public void onComplete(Task listener) {
        ListenerRegistry obj = (ListenerRegistry) source;
        TaskCompletionSource dumpInt = (TaskCompletionSource) decoder;
        // Holds the registry's lock during removal, which serializes it with any other block
        // synchronized on that same lock.
        synchronized (obj.lock) {
            obj.listeners.remove(dumpInt);
        }
    }

    @Override
    public Object get() {
        PanelHost splitInstallActivity = (PanelHost) ((ValueProvider) source).get();
        // Changes the provided host's config before returning it, so the caller receives a host
        // whose overlay panel is already set.
        splitInstallActivity.getConfig().overlayPanel = (OverlayPanelContract) decoder;
        return splitInstallActivity;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        ResponseBody httpBody = value;
        // The reader is built once and cached on the body, so later reads reuse it. An absent or
        // unusable charset name falls back to UTF-8.
        Reader response = httpBody.charStream();
        Gson gson = (Gson) source;
        JsonReader jsonReader = gson.newJsonReader(response);
        try {
            Object tokenList = ((TypeAdapter) decoder).read(jsonReader);
            // Rejects trailing content: once one value is read, anything other than end of
            // document, such as a second JSON value, raises JsonIOException.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                JsonIOException jsonIOException = new JsonIOException("JSON document was not fully consumed.");
                throw jsonIOException;
            }
            return tokenList;
        } finally {
            // Runs on success and on every exception, so the body is released however parsing
            // ends.
            httpBody.close();
        }
    }

    @Override
    public boolean encode(Resource<BitmapDrawable> obj, File file, Options options) {
        Bitmap bitmap;
        Resource<BitmapDrawable> refResource = obj;
        bitmap = refResource.get().getBitmap();
        // Wraps the drawable's bitmap so that the bitmap encoder, which takes a Bitmap resource,
        // can write it to the file.
        BitmapResource dest = new BitmapResource(bitmap, (BitmapPool) source);
        return ((BitmapEncoder) decoder).encode(dest, file, options);
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // TRANSFORMED tells Glide to cache the transformed result rather than the source data,
        // whatever the options are.
        return EncodeStrategy.TRANSFORMED;
    }

    /**
     * Builds the list-holding form: source becomes a mutable one-element list containing range,
     * and decoder holds list.
     */
    public DecodedResource(ItemList range, RawItemList list) {
        super();
        this.source = new ArrayList(1);
        ((List) this.source).add(range);
        this.decoder = list;
    }

    /**
     * Leaves both fields null; because they are public and mutable, they can be assigned before
     * use.
     */
    public DecodedResource() {
    }
}
