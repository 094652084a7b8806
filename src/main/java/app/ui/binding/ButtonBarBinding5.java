package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import sessionstate.SessionSyncViewModel;

/**
 * The terms dialog: three link texts (terms, privacy, guidelines), accept and decline buttons,
 * bound to the session sync model. Subclasses supply setModel.
 */
public abstract class ButtonBarBinding5 extends ViewDataBinding {
    public SessionSyncViewModel mModel;
    public final AppCompatTextView leftView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    public ButtonBarBinding5(DataBindingComponent component, View root, AppCompatTextView leftView, MaterialButton primaryButton,
                             MaterialButton secondaryButton, AppCompatTextView subtitleView, AppCompatTextView titleView) {
        super(1, root, component);
        this.leftView = leftView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setModel(SessionSyncViewModel model);
}
