package app.util;

import app.image.DecoderSettings;

import android.graphics.ImageDecoder;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    /**
     * Ignores info and source, so every decode gets the same settings regardless of the image.
     */
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        DecoderSettings.apply(decoder);
    }
}
