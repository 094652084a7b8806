package app.overlay2;

import android.view.View;

import app.api2.UserSessionApi;
import app.capture.listener.WindowController;
import app.capture.listener.WindowHost;
import app.check.IntegrityCheck;
import app.check.ScreenStack;
import app.data.DeviceInfo;
import app.tracking.PrimaryMetricsFactory;
import screencore.StackListener;

/**
 * The edit mode's menu button window (FloatingButtonView builds its view): a click opens the
 * overlay's menu screen or folds the screen shown (ButtonClickListener kind 11); the button
 * shows only while the overlay's screen stack shows no screen.
 */
public final class OverlayVisibilityController extends OverlayWindow implements StackListener {
    public final DeviceInfo deviceInfo;
    public final IntegrityCheck integrityCheck;
    public final UserSessionApi session;
    public final PrimaryMetricsFactory settings;
    public ScreenStack stack;

    public OverlayVisibilityController(WindowController windowHelper, DeviceInfo deviceInfo, WindowHost host,
                                       IntegrityCheck integrityCheck, UserSessionApi session, PrimaryMetricsFactory settings) {
        super(host, windowHelper);
        this.deviceInfo = deviceInfo;
        this.integrityCheck = integrityCheck;
        this.session = session;
        this.settings = settings;
    }

    /** Follows the screens of a stack from now on; it is dropped from the stack's listeners on teardown. */
    public void setStack(ScreenStack stack) {
        this.stack = stack;
        stack.listeners.add(this);
        onChanged();
    }

    /** The button is added hidden; once in its window it shows as the stack says. */
    @Override
    public void addToWindow(View child, android.view.ViewGroup.LayoutParams params) {
        super.addToWindow(child, params);
        onChanged();
    }

    @Override
    public void onChanged() {
        if (view == null || stack == null) {
            return;
        }
        boolean screenShown = !stack.backStack.isEmpty() && stack.backStack.peek() != null && stack.backStack.peek().isReady();
        view.setVisibility(screenShown ? View.GONE : View.VISIBLE);
    }
}
