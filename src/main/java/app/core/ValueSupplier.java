package app.core;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import app.capture2.MapPresenter;
import app.data.Provider;
import app.detail.DetectionCondition;
import app.model4.MacroRecord;

import java.security.MessageDigest;

/**
 * Values computed when first asked for, chosen by kind: 2 and 4 are the folder of the open macro
 * (a detection condition's, a map screen's), where the image list's thumbnails are (null with no
 * macro open); 5 is the SHA-256 digest, in hex, of the application's first signing certificate
 * (null when the platform reports none).
 */
public final class ValueSupplier implements Provider {
    public final int kind;
    public final Object source;

    public ValueSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get2() {
        switch (kind) {
            case 2:
                return macroFolder(((DetectionCondition) source).host.getSession());
            case 4:
                return macroFolder(((MapPresenter) source).session.getSession());
            case 5:
                return signatureDigest((Application) source);
            default:
                throw new IllegalStateException("no value of kind " + kind);
        }
    }

    static String macroFolder(MacroRecord macro) {
        return macro == null ? null : macro.getRelativePath();
    }

    static String signatureDigest(Application application) {
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(),
                    PackageManager.GET_SIGNING_CERTIFICATES);
            if (info.signingInfo == null) return null;
            Signature[] signatures = info.signingInfo.getApkContentsSigners();
            if (signatures == null || signatures.length == 0) return null;
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray())) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
