/*
 * Base for a binding that places two AmountInputViews and a label around a nested InfoBinding,
 * driven by a SessionViewModel. It stores the four references passed in; the model field starts
 * null, and subclasses implement setModel to accept a new one.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrimex.mobile.customview.AmountInputView;

import app.session2.SessionViewModel;

public abstract class ModelBindingBase extends ViewDataBinding {
    public final AmountInputView firstView;
    public final InfoBinding middleView;
    public final AmountInputView lastView;
    public final AppCompatTextView labelView;
    // views end
    public SessionViewModel model;

    public ModelBindingBase(DataBindingComponent component, View view,
                            AmountInputView firstView,
                            InfoBinding middleView,
                            AmountInputView lastView,
                            AppCompatTextView labelView) {
        super(3, view, component);
        this.firstView = firstView;
        this.middleView = middleView;
        this.lastView = lastView;
        this.labelView = labelView;
    }

    public abstract void setModel(SessionViewModel model);
}
