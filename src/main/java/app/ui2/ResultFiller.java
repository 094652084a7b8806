/*
 * Replaces every item in the controller config's item list with a new DefaultFilter when the
 * factor is at least 1.
 */
package app.ui2;

import app.capture.listener.ControllerStep;
import app.capture.listener.Provider13;
import app.controller.Controller;
import imagefilter2.DefaultFilter;
import java.util.List;

public final class ResultFiller implements ControllerStep {
    public final Provider13 factor;

    public ResultFiller(Provider13 factor) {
        this.factor = factor;
    }

    @Override // app.capture.listener.ControllerStep
    public final void fillResults(Controller items) {
        List itemList = items.getConfig().getItems();
        int itemCount = itemList.size();
        // With 3 items and a factor of 2, the loop runs 6 times and replaces indices 0 to 2; a
        // factor of 0 or less replaces nothing. The list is changed in place, so it must support
        // set.
        int multipliedFactor = itemCount * this.factor.getFactor();
        // Only the existing entries are replaced, the rest of the range is skipped.
        for (int index = 0; index < multipliedFactor; index++) {
            if (index < itemCount) {
                itemList.set(index, new DefaultFilter());
            }
        }
    }
}
