package app.model5;

import com.google.gson.annotations.SerializedName;
import app.contract.NodeHolder;
import app.data2.SpanRange;

public abstract class DelayedAction extends Action implements NodeHolder {

    @SerializedName("wT")
    private SpanRange waitTimer;

    public int getDelay() {
        return 1000;
    }

    /** The wait range, under the name the step settings read it by. */
    public SpanRange getSpanRange() {
        return getNode();
    }

    @Override
    public SpanRange getNode() {
        // Built once from getDelay. A timer already built or loaded keeps its own range.
        if (waitTimer == null) {
            waitTimer = SpanRange.of(0, getDelay());
        }
        return waitTimer;
    }
}
