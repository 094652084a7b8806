// Stand-in for the interstitial ad shown around a macro start (ads are not rebuilt): the macro list
// and the status screen call it as the ad's steps (load when the list shows, show once the macro's
// service started or the list comes back from the capture permission); it loads and shows none.
package app.capture.listener;

import android.app.Activity;

import app.loader3.AdsManager;

public final class DiffInstaller {
    public final AdsManager ads;

    public DiffInstaller(AdsManager ads) {
        this.ads = ads;
    }

    /** The list is shown: an ad would be loaded here; none is. */
    public void start(Activity activity) {
    }

    /** The list is back after the capture permission: a loaded ad would show; none is loaded. */
    public void resume(Activity activity) {
    }

    /** The macro's service started: a loaded ad would show; none is loaded. */
    public void onServiceStarted(Activity activity) {
    }

    /** The screen is gone: a loaded ad would be dropped. */
    public void release() {
    }
}
