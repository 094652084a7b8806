/*
 * Declares an abstract data binding with one ClickAction variable slot and an abstract setDetail
 * for it; the constructor only forwards its three arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import app.action2.ClickAction;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding4 extends ViewDataBinding {


    public ClickAction detail;

    public ItemDetailBinding4(
            int localFieldCount,
            final View root,
            final Object localFields) {
        super(localFieldCount, root, localFields);
    }

    public abstract void setDetail(ClickAction detail);


}
