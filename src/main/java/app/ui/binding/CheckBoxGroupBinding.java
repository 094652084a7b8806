/*
 * Abstract binding base that holds four checkboxes for the top, left, right and bottom of a group,
 * plus the nested TextValueBinding of an included layout. CheckBoxPanelBinding fills in their
 * labels.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxGroupBinding extends ViewDataBinding {
    public final AppCompatCheckBox topCheck;
    /**
     * Nested binding for the included layout. CheckBoxPanelBinding forwards invalidation, the
     * lifecycle owner and pending-binding checks to it.
     */
    public final TextValueBinding includedLayout;
    public final AppCompatCheckBox leftCheck;
    public final AppCompatCheckBox rightCheck;
    public final AppCompatCheckBox bottomCheck;

    public CheckBoxGroupBinding(DataBindingComponent data, View root, AppCompatCheckBox topCheck,
            TextValueBinding includedLayout, AppCompatCheckBox leftCheck, AppCompatCheckBox rightCheck,
            AppCompatCheckBox bottomCheck) {
        super(1, root, data);
        this.topCheck = topCheck;
        this.includedLayout = includedLayout;
        this.leftCheck = leftCheck;
        this.rightCheck = rightCheck;
        this.bottomCheck = bottomCheck;
    }
}
