/*
 * A delayed action with a swap source interval and a destination kept as raw text. The source is
 * created as IntervalSetting.of(0, null) when absent. getSwapLength reads the destination text as
 * an int.
 */
package app.model5;

import com.google.gson.annotations.SerializedName;
import app.data2.IntervalSetting;
import app.util2.Utils2;

public abstract class SwapAction extends DelayedAction {
    
    @SerializedName("swpS")
    private IntervalSetting swapSource;

    @SerializedName("swpD")
    private String swapDestination;

    public String getSwapDestination() {
        return swapDestination;
    }

    public int getSwapLength() {
        // 400 is passed to Utils2.parseIntOrDefault as the fallback alongside the destination
        // text, which may be null.
        int defaultSwap = 400;
        return Utils2.parseIntOrDefault(defaultSwap, getSwapDestination());
    }


    public IntervalSetting getSwapSource() {
        if (swapSource == null) {
            swapSource = IntervalSetting.of(0, null);
        }
        return swapSource;
    }

    public void setSwapDestination(String swapDestination) {
        this.swapDestination = swapDestination;
    } 


}
