/*
 * Text entry dialog. bindView fills the hint, helper text, input type and text from its fields,
 * each first restored from saved state when present. When a button is pressed, buildUpdate returns
 * the typed text as a String under key 201.
 */
package app.formitems;

import app.ui.binding.TextInputLayoutBinding;

import app.attributes.AttributeBundle;
import app.attributes.BundleHolder;
import app.model3.ScreenBase;

import com.obrimex.mobile.R;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public final class TextInputItem extends DialogFormItem {

    /**
     * Restored from keys 106, 100 and 101 respectively; a missing key keeps the current value.
     */
    public String text, hint, helperText;

    public int inputType;

    public TextInputItem(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public final int getLayoutId() {
        return 300;
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, R.layout.text_item_content,
                null, false);
    }

    @Override
    public final void bindView(LayoutInflater inflater, ViewDataBinding viewBinding, View binding,
                               ScreenBase viewModel, AttributeBundle savedState) {
        if (savedState != null) {
            hint = savedState.getString(100, hint);
            helperText = savedState.getString(101, helperText);
            inputType = savedState.getInt(102, inputType);
            text = savedState.getString(106, text);
        }
        TextInputLayoutBinding vb = (TextInputLayoutBinding) viewBinding;
        vb.textLayout.setHint(hint);
        vb.textLayout.setHelperText(helperText);
        // Zero keeps the input type from the layout instead of overriding it.
        if (inputType != 0) {
            vb.textInput.setInputType(inputType);
        }
        vb.textInput.setText(text);
    }

    @Override
    public final BundleHolder buildUpdate(ViewDataBinding binding) {
        TextInputLayoutBinding vb = (TextInputLayoutBinding) binding;
        BundleHolder update = new BundleHolder();
        // Reads the field when a button is pressed, so edits made after bindView are included.
        update.attributes.put(201, String.valueOf(vb.textInput.getText()));
        return update;
    }

}
