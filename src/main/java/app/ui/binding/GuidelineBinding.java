package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The choice dialog's body (BarrierChoiceScreen): the constraint layout the sections are added to
 * and the vertical guideline that splits each section into two columns. No variables.
 */
public abstract class GuidelineBinding extends ViewDataBinding {
    public final Guideline mGuideline;
    public final ConstraintLayout mLayout;

    public GuidelineBinding(DataBindingComponent component, View root, Guideline guideline, ConstraintLayout layout) {
        super(0, root, component);
        this.mGuideline = guideline;
        this.mLayout = layout;
    }
}
