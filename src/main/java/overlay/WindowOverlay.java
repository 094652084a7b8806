package overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.TooltipCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.attributes.AttributeBundle;
import app.capture.listener.WindowController;
import app.capture.listener.WindowHost;
import app.ui7.ProviderLookup;
import app.ui7.ScreenView;
import app.util.AppUtils;

/**
 * Shows the markers of the placed actions over the screen, each a screen of its own in a window of
 * its own, at the params set just before it is created. Markers are kept by their key, both as
 * screens and as views.
 */
public class WindowOverlay {
    public final WindowHost host;
    public final ProviderLookup lookup;
    public final WindowController windowController;
    public final Context context;
    /** The params the next created marker's window takes; the defaults when null. */
    public WindowManager.LayoutParams pendingParams;
    public final LinkedHashMap<String, View> viewMap = new LinkedHashMap<>();
    /** A marker put here under its key is also kept as a view under that key. */
    public final LinkedHashMap<String, ScreenView> createdViews = new LinkedHashMap<String, ScreenView>() {
        @Override
        public ScreenView put(String key, ScreenView screen) {
            viewMap.put(key, screen.view);
            return super.put(key, screen);
        }
    };

    public WindowOverlay(WindowHost host, ProviderLookup lookup, WindowController windowController) {
        this.host = host;
        this.lookup = lookup;
        this.windowController = windowController;
        this.context = host.getInflater().getContext();
    }

    /** Creates the screen of a layout with its arguments and shows its view in a window of its own. */
    public ScreenView createView(int layoutType, AttributeBundle attrs, Context context) {
        ScreenView screen = AppUtils.inflateAndBind(lookup, layoutType, LayoutInflater.from(context), attrs, null);
        WindowManager.LayoutParams params = pendingParams != null ? pendingParams : windowController.getDefaultParams();
        windowController.addView(screen.view, params);
        return screen;
    }

    /** Shows a message on a marker; no message takes the marker away. */
    public void setMessage(String key, String message) {
        View view = viewMap.get(key);
        if (view == null) {
            return;
        }
        if (message != null) {
            TooltipCompat.setTooltipText(view, message);
            return;
        }
        AppUtils.attachToViewWhenReady(windowController, view);
        viewMap.remove(key);
        createdViews.remove(key);
    }

    /** Takes every marker away. */
    public void clearViews() {
        for (String key : new ArrayList<>(viewMap.keySet())) {
            setMessage(key, null);
        }
    }
}
