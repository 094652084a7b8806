/*
 * Declares an abstract data binding with one FieldListScreen variable slot and an abstract
 * setSummary for it; the constructor only forwards its three arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import app.detail.FieldListScreen;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSummaryBinding2 extends ViewDataBinding {


    public FieldListScreen summary;

    public ItemSummaryBinding2(
            int localFieldCount,
            final View root,
            final Object localFields) {
        super(localFieldCount, root, localFields);
    }

    public abstract void setSummary(FieldListScreen summary);


}
