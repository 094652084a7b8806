package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.obrimex.mobile.customview.AmountInputView;

import app.detail.RecordChoicePresenter;

/**
 * A record click step's screen (62), bound to its RecordChoicePresenter: the step's advanced text,
 * repeat, delay, wait between, random and speed fields, which the screen binds to the step through
 * TypedValueBinding kind 2 (23, 6, 9, 10, 11 and 12).
 */
public final class RecordClickBinding extends ModelFormBinding<RecordChoicePresenter> {
    public final AmountInputView advancedTextInput;
    public final AmountInputView repeatInput;
    public final AmountInputView delayInput;
    public final AmountInputView waitBetweenInput;
    public final AmountInputView randomInput;
    public final AmountInputView speedInput;

    public RecordClickBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 7, null, null));
    }

    private RecordClickBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);
        this.advancedTextInput = (AmountInputView) bindings[1];
        this.repeatInput = (AmountInputView) bindings[2];
        this.delayInput = (AmountInputView) bindings[3];
        this.waitBetweenInput = (AmountInputView) bindings[4];
        this.randomInput = (AmountInputView) bindings[5];
        this.speedInput = (AmountInputView) bindings[6];
        for (Object bound : bindings) {
            ((View) bound).setTag(null);
        }
        R(view);
        D();
    }
}
