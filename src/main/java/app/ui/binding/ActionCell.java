package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.obrimex.mobile.customview.ControlView;

/**
 * The action row included in the condition and checkbox rows (layout 2131493052): a
 * BaseFormBinding3 under the name the including bindings use. Its binding is ActionBarBinding.
 */
public abstract class ActionCell extends BaseFormBinding3 {

    public ActionCell(DataBindingComponent bindingComponent, View root, MaterialButton primary, ConstraintLayout contentLayout,
            ControlView helper, MaterialButton secondary) {
        super(bindingComponent, root, primary, contentLayout, helper, secondary);
    }
}
