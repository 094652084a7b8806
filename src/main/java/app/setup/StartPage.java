package app.setup;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.capture.OverlayPermission;
import app.event.CaptureEvent;

/**
 * The permission page: gate is open once the app may draw over other apps; a click on the page
 * posts result, and its screen then asks for the permission.
 */
public class StartPage extends BasePage {
    /** The bound property of the gate (ActionBinding2 rebinds its title on it). */
    public static final int GATE_PROPERTY = 323;

    public final Context context;
    public final Gate gate = new Gate();
    public final MutableLiveData<CaptureEvent<Boolean>> result = new MutableLiveData<>();

    public StartPage(Context context) {
        this.context = context;
    }

    @Override
    public void advance() {
        gate.open = OverlayPermission.canDrawOverlays(context);
        dispatchUpdate(GATE_PROPERTY);
    }

    public static final class Gate {
        public boolean open;

        public boolean isOpen() {
            return open;
        }
    }
}
