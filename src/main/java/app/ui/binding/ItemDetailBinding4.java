package app.ui.binding;

import android.view.View;

import app.action2.ClickAction;

import Z.k_2;

/**
 * Holds no views. The caller chooses the count and the object passed up.
 */
public abstract class ItemDetailBinding4 extends k_2 {


    public ClickAction detail;

    public ItemDetailBinding4(
            int localFieldCount,
            final View root,
            final Object localFields) {
        super(localFieldCount, root, localFields);
    }

    public abstract void setDetail(ClickAction detail);


}
