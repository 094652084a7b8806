/*
 * A dialog form with two text inputs that edits a SpanRange. bindView fills the fields from the
 * range stored in the incoming bundle, and buildUpdate reads them back into a new BundleHolder.
 * The second layout carries the range's before value and the input layout carries its after value.
 * buildUpdate writes them under keys 207 and 208 in that same order, so the pairing of fields to
 * keys must stay in step across both methods.
 */
package app.settings.ui;

import app.ui.binding.TwoInputBinding;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.attributes.AttributeBundle;
import app.attributes.BundleHolder;
import app.data2.SpanRange;
import app.formitems.DialogFormItem;
import app.model3.ScreenBase;

public final class DualTextItem extends DialogFormItem {
    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // The binding is inflated with a null parent, so its root gets no layout params from a
        // container at this point.
        return DataBindingUtil.inflate(inflater, 2131492935, null, false);
    }

    @Override
    public final String getTitle() {
        return getStringSafe(2131951727);
    }

    @Override
    public final void bindView(LayoutInflater inflater, ViewDataBinding dataBinding, View root, ScreenBase viewModel, AttributeBundle bundle) {
        final TwoInputBinding binding = (TwoInputBinding)dataBinding;
        SpanRange range = null;
        // With no bundle, or no range stored under key 113, both fields are set to null text,
        // which clears anything left from a previous bind.
        if(bundle != null) {
            range = bundle.getObject(113, SpanRange.class, null);
        }
        TextView textView = binding.secondLayout.getEditText();
        Objects.requireNonNull(textView);
        textView.setText(range != null ? range.getBeforeValue() : null);
        TextView textView2 = binding.inputLayout.getEditText();
        Objects.requireNonNull(textView2);
        textView2.setText(range != null ? range.getAfterValue() : null);
    }

    @Override
    public final BundleHolder buildUpdate(ViewDataBinding dataBinding) {
        TwoInputBinding binding = (TwoInputBinding)dataBinding;
        BundleHolder update = new BundleHolder();
        EditText editText = binding.secondLayout.getEditText();
        Objects.requireNonNull(editText);
        // String.valueOf turns a null Editable into the text "null" instead of throwing.
        String value = String.valueOf(editText.getText());
        SparseArray values = update.attributes;
        values.put(207, value);
        EditText editText2 = binding.inputLayout.getEditText();
        Objects.requireNonNull(editText2);
        values.put(208, String.valueOf(editText2.getText()));
        return update;
    }

    @Override
    public final int getLayoutId() {
        return 219;
    }

    public DualTextItem(int i) {
        super(i);
    }
}
