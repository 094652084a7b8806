/*
 * Menu entry with a name and order fixed at construction, plus checked state, label and two
 * listeners that callers assign afterwards.
 */
package holder;

import android.view.View;

import app.detail.ItemClickListener;

public final class MenuItem2 {
    public final String name;
    public final int order;
    public boolean checked;
    public String label;
    public ItemClickListener payload;
    public View.OnClickListener clickListener;


    public MenuItem2(int order, String name) {
        this.name = name;
        this.order = order;
    }
}
