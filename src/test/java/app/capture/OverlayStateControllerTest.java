package app.capture;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import com.obrimex.mobile.EMMApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.data.BlockingResult;
import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class OverlayStateControllerTest {

    @Test
    public void theHomeFeedLoadsWhenOnlineAndDueAndAFailedLoadEndsTheWait() throws Exception {
        EMMApplication app = EMMApplication.instance;
        OverlayStateController feed = (OverlayStateController) app.getAppComponent().networkMonitorProvider.get();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo online = connectivity.getActiveNetworkInfo();

        // Offline, nothing is loaded and nothing is waited on.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertNull(feed.requestState(true));

        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);

        // Loaded a minute ago: only a forced load goes out.
        AppPrefs prefs = app.getAppComponent().appPrefsProvider.get();
        prefs.store.putValue("NotiLast", System.currentTimeMillis() - 60_000L);
        assertNull(feed.requestState(false));
        BlockingResult<Boolean> load = feed.requestState(true);
        assertNotNull(load);
        // A caller that asks while the load runs waits on the same load.
        assertSame(load, feed.requestState(false));

        // The feed's request is a program for the hidden request runtime: the load fails, and the
        // caller's wait ends with that failure instead of running into its time-out.
        for (int i = 0; i < 500 && feed.pendingResult != null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(feed.pendingResult);
        assertThrows(UnsupportedOperationException.class, load::await);
    }
}
