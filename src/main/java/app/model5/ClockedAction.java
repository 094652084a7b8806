/*
 * Delayed action that also serializes a clock setting, created as DelaySetting.of(0, null) on
 * first read, so callers never get null.
 */
package app.model5;

import com.google.gson.annotations.SerializedName;
import app.data2.DelaySetting;

public abstract class ClockedAction extends DelayedAction {

    @SerializedName("clkS")
    private DelaySetting clock;

    public DelaySetting getClock() {
        if (clock == null) {
            clock = DelaySetting.of(0, null);
        }
        return clock;
    }
}
