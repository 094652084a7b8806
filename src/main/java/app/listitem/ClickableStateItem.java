/*
 * State row that fires its ItemState at most once: the first click sets clicked, triggers the
 * state and then runs the parent's click handling, and every later click returns early.
 */
package app.listitem;

import android.view.View;

public final class ClickableStateItem
        extends StateListItem {

    public boolean clicked;
    /** What the row was built from. */
    public app.preset.Preset spec;

    public ClickableStateItem(int position, String label) {
        super(position, label);
    }

    @Override
    public final void onRowClick(View view) {
        if (clicked)
            return;
        clicked = true;
        state.trigger();
        super.onRowClick(view);
    }

    @Override
    public final Object getValue() {
        return state;
    }
}
