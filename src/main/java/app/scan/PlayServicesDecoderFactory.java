/*
 * Turns a DecodeRequest into a JsonCodecHolder that wraps the chosen decoder with the request and
 * a config derived from it. The installed Play services version code is read through the ML Kit
 * context's application context. A missing package leaves the version at 0, so non-legacy requests
 * then get the basic decoder.
 */
package app.scan;

import app.factory2.BaseFactory;
import app.gms.GmsFlags;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import app.ocr.DecodeRequest;
import Z1.c7_2;
import Z1.j7_2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Creates the recognition task for a request, choosing the decoder by the installed
 * Google Play services version.
 */
public final class PlayServicesDecoderFactory extends BaseFactory {

    public final MlKitContext serviceHandler;

    public PlayServicesDecoderFactory(MlKitContext serviceHandler) {
        super(1);
        this.serviceHandler = serviceHandler;
    }

    @Override
    public final Object createDecoder(Object request) {
        final DecodeRequest decodeRequest = (DecodeRequest) request;
        final c7_2 config = j7_2.d(decodeRequest.a());
        boolean holderFlag = JsonCodecHolder.instance;

        MlKitContext handler = serviceHandler;
        Context context = handler.getApplicationContext();
        AtomicBoolean flag = GmsFlags.flag;
        // Stays 0 when the package lookup fails, which sends the request down the version check's
        // low branch.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("GooglePlayServicesUtil", "Google Play services is missing.");
        }
        Decoder delegate;

        // Play services below version code 204700000 get the basic decoder unless the request is legacy.
        if(versionCode < 204700000 && !decodeRequest.isLegacy()) {
            delegate = new BasicDecoder(context);
        } else {
            // Legacy requests, and any request on a newer Play services, get the decoder that
            // receives the request and its derived config.
            delegate = new ConfiguredDecoder(context, decodeRequest, config);
        }

        // The same config and request given to the decoder are also stored in the returned holder.
        return new JsonCodecHolder(config, delegate, decodeRequest);
    }
}
