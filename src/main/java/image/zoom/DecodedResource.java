package image.zoom;

import app.capture.listener.CacheSpec;
import app.capture.listener.OverlayPanelContract;

import app.contract.RawItemList;

import app.settings.model.ItemList;

import bitmap.BitmapFileEncoder;
import bitmap.BitmapHolder;

import converter.PanelView;

import encoding.EncodeOptions;
import encoding.EncodeStrategy;
import encoding.Encoder;

import http.ContentType;
import http.HttpBody;

import httputil.HttpUtil;

import json.JsonTokenReader;
import json.TokenType;

import mapping.Converter;
import mapping.JsonFormatException;
import mapping.ValueAdapter;

import panel.PanelHost;

import pool.BitmapStore;

import inject.ValueProvider;

import registry.ListenerRegistry;

import resource.LazyReference;

import stream.ByteSource;

import tasks.CompletionListener;
import tasks.InstallCallbacksDelegate;
import tasks.ResultWrapper;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * What source and decoder hold depends on the method called. Each method casts them to the types
 * it needs and fails with ClassCastException otherwise.
 */
public final class DecodedResource implements CacheSpec, CompletionListener, PanelView, Encoder {
    public Object source;
    public Object decoder;

    public DecodedResource(Object source, Object decoder) {
        this.source = source;
        this.decoder = decoder;
    }

    @Override
    public void removeListener(ResultWrapper listener) {
        ListenerRegistry obj = (ListenerRegistry) source;
        InstallCallbacksDelegate dumpInt = (InstallCallbacksDelegate) decoder;
        synchronized (obj.lock) {
            obj.listeners.remove(dumpInt);
        }
    }

    @Override
    public Object prepareResult() {
        PanelHost splitInstallActivity = (PanelHost) ((ValueProvider) source).get();
        // The host's config is changed in place before the host is returned.
        splitInstallActivity.getConfig().overlayPanel = (OverlayPanelContract) decoder;
        return splitInstallActivity;
    }

    @Override
    public Object convert(Object value) {
        HttpBody httpBody = (HttpBody) value;
        HttpBody.BodyReader response = httpBody.reader;
        // The reader is built once and cached on the body, so later reads reuse it. An absent or
        // unusable charset name falls back to HttpUtil.DEFAULT_CHARSET.
        if (response == null) {
            ByteSource response1 = httpBody.getSource();
            ContentType mediaType = httpBody.getContentType();
            Charset charset2 = HttpUtil.DEFAULT_CHARSET;
            if (mediaType != null) {
                try {
                    String str = mediaType.charset;
                    if (str != null) {
                        charset2 = Charset.forName(str);
                    }
                } catch (IllegalArgumentException unused) {
                }
            }
            response = new HttpBody.BodyReader(response1, charset2);
            httpBody.reader = response;
        }
        Converter gson = (Converter) source;
        JsonTokenReader jsonReader = new JsonTokenReader(response);
        jsonReader.lenient = gson.lenient;
        try {
            Object tokenList = ((ValueAdapter) decoder).read(jsonReader);
            // Trailing tokens after the first value are rejected.
            if (jsonReader.peekToken() != TokenType.END_DOCUMENT) {
                JsonFormatException jsonIOException = new JsonFormatException("JSON document was not fully consumed.");
                throw jsonIOException;
            }
            return tokenList;
        } finally {
            httpBody.close();
        }
    }

    @Override
    public boolean _write(Object obj, File file, EncodeOptions options) {
        Bitmap bitmap;
        LazyReference refResource = (LazyReference) obj;
        bitmap = ((BitmapDrawable) refResource.get()).getBitmap();
        BitmapHolder dest = new BitmapHolder((BitmapStore) source, bitmap);
        return ((BitmapFileEncoder) decoder)._write(dest, file, options);
    }

    @Override
    public EncodeStrategy getCacheStrategy(EncodeOptions options) {
        // Always returns TRANSFORMED and ignores options.
        return EncodeStrategy.TRANSFORMED;
    }

    public DecodedResource(ItemList range, RawItemList list) {
        super();
        // source becomes a one-element list holding range.
        this.source = new ArrayList(1);
        ((List) this.source).add(range);
        this.decoder = list;
    }

    public DecodedResource() {
    }
}
