/*
 * Inflates the play-mode item layout, binds it to the main view model and adds it as an overlay
 * window at the last saved position. The root is given to the PlayModeOverlay as its view before
 * that overlay's params are built. Only after a successful add is the root registered with the
 * panel tracker. If the add fails, the binding is detached and the view removed before the
 * exception is rethrown.
 */
package app.capture;

import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleOwner;

import app.capture.listener.OverlayPanelContract;
import app.capture.listener.ScreenListener;
import app.capture.listener.ViewFactory;
import app.capture.listener.WindowController;
import app.capture.listener.WindowHost;
import app.overlay2.OverlayWindow;
import app.overlay2.PlayModeOverlay;
import app.prefs2.Settings2;
import app.tracking.SecondaryMetricsFactory;
import app.ui.MainViewModel;
import app.ui.binding.AbstractItemBinding;
import app.ui2.RetryScheduler;
import app.util.AppUtils;
import app.util2.Utils2;
import bindings.BindingFactory;

public final class PositionedOverlay implements ViewFactory {
    public AbstractItemBinding binding;
    public final WindowController windowManagerProvider;
    public final WindowHost contextProvider;
    public final Settings2 settings;
    public final PlayModeOverlay layoutController;
    public final ScreenListener overlayWindow;
    public final OverlayPanelContract viewTracker;
    public final SecondaryMetricsFactory dragConfig;
    public final RetryScheduler factory;

    public PositionedOverlay(ScreenListener overlayWindow, WindowController windowManagerProvider, WindowHost contextProvider, Settings2 settings, PlayModeOverlay layoutController, OverlayPanelContract viewTracker, SecondaryMetricsFactory dragConfig, RetryScheduler factory) {
        this.overlayWindow = overlayWindow;
        this.windowManagerProvider = windowManagerProvider;
        this.contextProvider = contextProvider;
        this.settings = settings;
        this.layoutController = layoutController;
        this.viewTracker = viewTracker;
        this.dragConfig = dragConfig;
        this.factory = factory;
    }

    @Override // app.capture.listener.ViewFactory
    public final View createView(LifecycleOwner parent) {
        WindowController windowController = this.windowManagerProvider;
        AbstractItemBinding binding = (AbstractItemBinding) BindingFactory.inflate(this.contextProvider.getLayoutInflater(), 2131493075, null, false);
        this.binding = binding;
        binding.setLifecycleOwner(parent);
        this.binding.setItem((MainViewModel) this.overlayWindow);
        AppUtils.bindChildViews(this.binding.root, this.dragConfig, 1);
        View root = this.binding.root;
        // PlayModeOverlay is used through its OverlayWindow type, and its view is set before
        // buildParams is called.
        OverlayWindow playModeWindow = this.layoutController;
        playModeWindow.view = root;
        WindowManager.LayoutParams params = playModeWindow.buildParams();
        Point point = null;
        // The position is stored as a string under "PlayModeLastPos". A missing or blank value, or
        // a null result from parsePoint, keeps the x and y that buildParams produced.
        String s = this.settings.prefs.getString("PlayModeLastPos", null);
        if(Utils2.isBlank(s)) {
        }
        else {
            point = app.util2.AppUtils.parsePoint(s);
        }

        if(point != null) {
            params.x = point.x;
            params.y = point.y;
        }

        try {
            WindowManager windowManager = windowController.getWindowManager(false);
            windowManager.addView(this.binding.root, params);
        }
        catch(Exception exception) {
            // On failure, the owner and item are cleared first, with any error there ignored, so
            // the binding lets go of the lifecycle owner and view model. The view is then removed
            // and the original exception rethrown.
            try {
                this.binding.setLifecycleOwner(null);
                this.binding.setItem(null);
            }
            catch(Exception unused) {
            }

            windowController.removeView(this.binding.root);
            throw exception;
        }

        // This runs only after addView succeeds, so a root whose add failed is never given to the
        // tracker.
        OverlayPanelContract tooltipContract = this.viewTracker;
        tooltipContract.addView(this.binding.root);
        return this.binding.root;
    }
}
