/*
 * Abstract data-binding holder for a layout with one MaterialButton and one text view, plus a
 * label string and a click listener that concrete subclasses receive through the two abstract
 * setters; it passes 0 as the first superclass argument.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionLabelBinding extends ViewDataBinding {
    public final MaterialButton aboutBtn;
    public String label;
    public View.OnClickListener mClickHandler;
    public final AppCompatTextView txtLabel;

    public abstract void setLabel(String str);

    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    public ActionLabelBinding(DataBindingComponent bindingComponent, View root, MaterialButton btn, AppCompatTextView label) {
        super(0, root, bindingComponent);
        this.aboutBtn = btn;
        this.txtLabel = label;
    }
}
