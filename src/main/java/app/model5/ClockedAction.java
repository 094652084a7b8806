package app.model5;

import c3.b_2;
import app.data2.DelaySetting;

public abstract class ClockedAction extends DelayedAction {

    @b_2("clkS")
    private DelaySetting clock;

    public DelaySetting getClock() {
        // Created from 0 and null on first access, so getClock never returns null.
        if (clock == null) {
            clock = DelaySetting.of(0, null);
        }
        return clock;
    }
}
