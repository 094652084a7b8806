package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.customview.ProgressIndicator;

/**
 * The detection settings form: its three checks, the two offset fields, the width slider, and the
 * view model the subclass stores untyped and casts where it reads it.
 */
public abstract class StatefulBinding extends ViewDataBinding {
    public final AppCompatCheckBox reminderCheck;
    public final AppCompatCheckBox autoSaveCheck;
    public final TextInputLayout titleLayout;
    public final TextInputLayout noteLayout;
    public final ProgressIndicator progressView;
    public final AppCompatCheckBox syncCheck;
    public Object viewModel;

    public StatefulBinding(Object bindingComponent, View root, AppCompatCheckBox reminderCheck,
            AppCompatCheckBox autoSaveCheck, TextInputLayout titleLayout, TextInputLayout noteLayout,
            ProgressIndicator progressView, AppCompatCheckBox syncCheck) {
        super(1, root, bindingComponent);
        this.reminderCheck = reminderCheck;
        this.autoSaveCheck = autoSaveCheck;
        this.titleLayout = titleLayout;
        this.noteLayout = noteLayout;
        this.progressView = progressView;
        this.syncCheck = syncCheck;
    }
}
