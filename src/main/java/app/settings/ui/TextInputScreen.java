/*
 * Dialog form that collects a text entry and one of three radio choices labelled account,
 * reference and settings. bindView fills the radio group and selects the first entry. buildUpdate
 * returns the typed text under key 201 and the selected index under key 226.
 */
package app.settings.ui;

import app.attributes.AttributeBundle;
import app.attributes.BundleHolder;
import app.databinding.BindingFactory;
import androidx.databinding.ViewDataBinding;
import app.formitems.DialogFormItem;
import app.model3.ScreenBase;
import app.photo.SingleSelectRadioGroup;
import app.ui.binding.InputLayoutBinding;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obrimex.mobile.R;

import java.util.ArrayList;
import java.util.Objects;

public final class TextInputScreen extends DialogFormItem {

    public TextInputScreen(int i) {
        super(i);
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        InputLayoutBinding binding = (InputLayoutBinding) BindingFactory.inflate(layoutInflater, R.layout.data_entry, null, false);
        return binding;
    }

    @Override
    public final String getTitle() {
        // The configure_placeholder string is used as a format pattern, with the info label as its
        // argument.
        return String.format(this.store.resources.getString(R.string.configure_placeholder), this.store.resources.getString(R.string.label_info));
    }

    @Override
    public final void bindView(LayoutInflater layoutInflater, ViewDataBinding viewDataBinding, View view, ScreenBase screenBase, AttributeBundle bundle) {
        InputLayoutBinding binding = (InputLayoutBinding) viewDataBinding;

        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(store.resources.getString(R.string.label_account));
        arrayList.add(store.resources.getString(R.string.label_reference));
        arrayList.add(store.resources.getString(R.string.label_settings));

        SingleSelectRadioGroup group = binding.mHelper;
        group.setItems(arrayList);
        group.setSelectedIndex(0);
    }

    @Override
    public final BundleHolder buildUpdate(ViewDataBinding viewDataBinding) {
        InputLayoutBinding binding = (InputLayoutBinding) viewDataBinding;
        BundleHolder newInstance = new BundleHolder();
        EditText editText = binding.mLayout.getEditText();
        Objects.requireNonNull(editText);
        String str = String.valueOf(editText.getText());
        SparseArray<Object> sparseArray = newInstance.attributes;
        sparseArray.put(201, str);

        // The index follows the order in which bindView added the labels: 0 account, 1 reference,
        // 2 settings.
        sparseArray.put(226, binding.mHelper.getSelectedIndex());
        return newInstance;
    }

    @Override
    public final int getLayoutId() {
        return 215;
    }

}
