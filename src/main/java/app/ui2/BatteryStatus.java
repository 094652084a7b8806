/*
 * Answers battery questions from the sticky ACTION_BATTERY_CHANGED broadcast, which
 * registerReceiver with a null receiver returns without registering anything. Each method fetches
 * a fresh intent, so nothing is cached between calls.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.capture.listener.BatteryInfo;

public final class BatteryStatus implements BatteryInfo {
    public final Context context;

    public BatteryStatus(Context context) {
        this.context = context;
    }

    @Override
    public boolean isCharging() {
        Intent intent = this.getBatteryIntent();
        // Both CHARGING and FULL count as charging, so a full battery on power still reports true.
        int status = intent.getIntExtra("status", -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    @Override
    public boolean isPluggedUsb() {
        Intent intent = this.getBatteryIntent();
        // 2 is BatteryManager.BATTERY_PLUGGED_USB.
        return intent.getIntExtra("plugged", -1) == 2;
    }

    @Override
    public boolean isPluggedIn() {
        Intent intent = this.getBatteryIntent();
        // 1 is BatteryManager.BATTERY_PLUGGED_AC, so USB or wireless power does not count here.
        return intent.getIntExtra("plugged", -1) == 1;
    }

    @Override
    public double getLevel() {
        Intent intent = this.getBatteryIntent();
        int level = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        // Returns a fraction from 0 to 1; for example, level 45 with scale 100 gives 0.45. When
        // both extras are missing, -1 / -1 gives 1.0.
        return (double)level / (double)scale;
    }

    public final Intent getBatteryIntent() {
        IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        return this.context.registerReceiver(null, intentFilter);
    }
}
