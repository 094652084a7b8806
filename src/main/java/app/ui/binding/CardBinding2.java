/*
 * Abstract data binding that keeps an amount input view and a control view as final fields, plus a
 * listModel field this class never assigns; the superclass receives 1 as its local field count.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.detail.ParentPresenter;
import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.ControlView;

public abstract class CardBinding2 extends ViewDataBinding
{
    public final AmountInputView headerView;
    public final ControlView itemView;
    public ParentPresenter listModel;
    
    public CardBinding2(final DataBindingComponent dataBindingComponent, final View view, final AmountInputView headerView, final ControlView itemView) {
        super(1, view, dataBindingComponent);
        this.headerView = headerView;
        this.itemView = itemView;
    }
    
}
