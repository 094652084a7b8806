package app.ui2;

import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Package-info flags for the current platform.
 */
public final class PackageCompat {
    private PackageCompat() {
    }

    /** The requested permissions and the signing certificates. */
    public static int getSigningPackageFlags() {
        return PackageManager.GET_PERMISSIONS | PackageManager.GET_SIGNING_CERTIFICATES;
    }

    /** The signing certificates, of disabled and uninstalled-but-kept packages too. */
    public static int getMatchAllPackageFlags() {
        return PackageManager.GET_SIGNING_CERTIFICATES | PackageManager.MATCH_DISABLED_COMPONENTS
                | PackageManager.MATCH_UNINSTALLED_PACKAGES;
    }

    /** The screen capture consent's result that the capture activity put in the service's start intent. */
    public static Intent getScreenCaptureData(Intent intent) {
        return intent.getParcelableExtra("EXTRA_SCREENCAPTURE_PERMISSION_DATA", Intent.class);
    }
}
