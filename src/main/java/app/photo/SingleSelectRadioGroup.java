/*
 * Remembers the index last passed to setSelectedIndex and reapplies it whenever setItems rebuilds
 * the buttons, so a selection made before the items exist takes effect once they arrive.
 */
package app.photo;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

public class SingleSelectRadioGroup extends RadioGroupLayout {
    public int selectedIndex = -1;

    public SingleSelectRadioGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void setItems(List<String> list) {
        super.setItems(list);
        setSelectedIndex(this.selectedIndex);
    }

    @Override
    public final void setSelectedIndex(int i) {
        super.setSelectedIndex(i);
        this.selectedIndex = i;
    }
}
