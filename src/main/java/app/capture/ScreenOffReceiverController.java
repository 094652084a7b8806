/*
 * Registers a ScreenOffReceiver for the screen-off broadcast when the AutoOffScreenOff2 preference
 * is 1 or 2, and unregisters it on stop. start always calls stop first, so a restart does not
 * leave a second registration from this controller. The receiver is built with the delay last
 * given to setDelay.
 */
package app.capture;

import android.content.Context;
import android.content.IntentFilter;

import app.capture.listener.ReceiverControl;
import app.prefs2.Settings2;
import receiver.ScreenOffReceiver;

public final class ScreenOffReceiverController implements ReceiverControl {
    public final Context context;
    public int delay;
    public ScreenOffReceiver receiver;
    public final Settings2 settings;

    public ScreenOffReceiverController(Context ctx, Settings2 settings) {
        this.context = ctx;
        this.settings = settings;
    }

    @Override
    public final void start() {
        stop();
        Settings2 store = this.settings;
        int pref = store.prefs.getInt(1, "AutoOffScreenOff2");
        // With any other value the receiver stays unregistered after the stop above.
        if (pref != 1 && pref != 2) {
            return;
        }
        // After a successful stop the receiver is null, so a fresh one is built with the current
        // delay. One left over from a failed unregister is reused with its old delay.
        if (this.receiver == null) {
            this.receiver = new ScreenOffReceiver(this.delay);
        }
        IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_OFF");
        Context ctx = this.context;
        ScreenOffReceiver rcv = this.receiver;
        ctx.registerReceiver(rcv, filter);
    }

    @Override
    public final void stop() {
        ScreenOffReceiver rcv = this.receiver;
        if (rcv == null) {
            return;
        }
        // The reference is cleared only after unregister succeeds; any exception it throws is
        // swallowed.
        try {
            Context ctx = this.context;
            ctx.unregisterReceiver(rcv);
            this.receiver = null;
        } catch (Exception e) {
        }
    }

    @Override
    public final void setDelay(int delay) {
        // Takes effect only when start next builds a new receiver.
        this.delay = delay;
    }
}
