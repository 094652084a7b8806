package app.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obrimex.mobile.EMMApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicBoolean;

import app.capture.listener.WindowController;
import app.capture.listener.WindowHost;

@RunWith(RobolectricTestRunner.class)
public class OverlayWindowsTest {

    @Test
    public void aServiceShowsMovesAndRemovesAnOverlayThroughTheGraphsWindowHost() {
        AppComponent graph = EMMApplication.instance.getAppComponent();
        WindowHost host = graph.accountProvider.get();
        WindowController windows = host.getWindowHost();
        // Every overlay shares the one set of windows, but has a host of its own.
        assertSame(graph.httpClientProvider.get(), windows);
        assertNotSame(host, graph.accountProvider.get());

        View view = new TextView(host.getInflater().getContext());
        WindowManager.LayoutParams params = windows.getDefaultParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        windows.addView(view, params);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isAttachedToWindow());
        params.x = 40;
        windows.updateView(view, params);
        assertEquals(40, ((WindowManager.LayoutParams) view.getLayoutParams()).x);
        windows.removeView(view);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!view.isAttachedToWindow());
        // A view whose add failed is not shown: removing it leaves the windows as they are.
        windows.removeView(new View(host.getInflater().getContext()));
    }

    @Test
    public void releasingAHostDropsWhatItStillHadPosted() {
        WindowHost host = EMMApplication.instance.getAppComponent().accountProvider.get();
        WindowHost other = EMMApplication.instance.getAppComponent().accountProvider.get();
        AtomicBoolean ran = new AtomicBoolean(), otherRan = new AtomicBoolean();
        host.getHandler().post(() -> ran.set(true));
        other.getHandler().post(() -> otherRan.set(true));
        host.release();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!ran.get());
        assertTrue(otherRan.get());
    }
}
