package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base of the two-button dialog row with three texts and a progress bar: the review dialog shows
 * and hides these views by the state it is in.
 */
public abstract class ButtonRowBinding2 extends ViewDataBinding {
    public final MaterialButton mPrimaryButton;

    public final AppCompatTextView mSecondText;

    public final AppCompatTextView mFooter;

    public final ProgressBar mProgress;

    public final MaterialButton mSecondaryButton;

    public final AppCompatTextView mFirstText;

    public ButtonRowBinding2(DataBindingComponent bindingComponent, View root, MaterialButton primaryButton,
                             AppCompatTextView secondText, AppCompatTextView footer, ProgressBar progress,
                             MaterialButton secondaryButton, AppCompatTextView firstText) {
        super(0, root, bindingComponent);
        this.mPrimaryButton = primaryButton;
        this.mSecondText = secondText;
        this.mFooter = footer;
        this.mProgress = progress;
        this.mSecondaryButton = secondaryButton;
        this.mFirstText = firstText;
    }
}
