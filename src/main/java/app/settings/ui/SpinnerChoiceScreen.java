/*
 * Dialog form that lets the user pick one ChoiceItem from chips and enter text. bindView loads the
 * selection, default text and items from the bundle. Each chip change calls bindSelection to show
 * or hide the input field and hint text for that item. buildUpdate packs the chosen item and the
 * typed text into a BundleHolder.
 */
package app.settings.ui;

import app.attributes.AttributeBundle;
import app.attributes.BundleHolder;
import app.attributes.ChoiceItem;
import app.databinding.BindingFactory;
import androidx.databinding.ViewDataBinding;
import app.formitems.DialogFormItem;
import app.model3.ScreenBase;
import app.ui.binding.InputFieldBinding3;
import app.ui.binding.TextValueBinding;
import app.util2.Utils2;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.ChipSelectorView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SpinnerChoiceScreen extends DialogFormItem {

    public String defaultText;
    public int selectedId;
    /**
     * Shared by bindView, buildUpdate and the lookups; replaced only when a bundle is given.
     */
    public final ArrayList items = new ArrayList();

    public SpinnerChoiceScreen() {
        super(1);
    }

    @Override
    public final int getLayoutId() {
        return 218;
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        InputFieldBinding3 binding = (InputFieldBinding3) BindingFactory.inflate(layoutInflater, R.layout.code_snippet, null, false);
        return binding;
    }

    @Override
    public final void bindView(LayoutInflater layoutInflater, ViewDataBinding viewDataBinding, View view, ScreenBase screenBase, AttributeBundle bundle) {
        ArrayList arrayList = items;
        if (bundle != null) {
            // The keys are 111 for the selected item id (default 0), 112 for the default text and
            // 110 for the item list. A null bundle keeps the previous selection, text and items.
            this.selectedId = bundle.getInt(111, 0);
            this.defaultText = bundle.getString(112, null);
            // Cleared whenever a bundle is present, so a bundle without key 110 leaves no items.
            arrayList.clear();
            if (bundle.hasKey(110)) {
                arrayList.addAll((List) bundle.get(110));
            }
        }

        InputFieldBinding3 binding = (InputFieldBinding3) viewDataBinding;
        ArrayList<String> labels = new ArrayList<>();
        Iterator it = arrayList.iterator();

        while (it.hasNext()) {
            ChoiceItem option = (ChoiceItem) it.next();
            labels.add(option.label);
        }

        ChipSelectorView selector = binding.labelView;
        selector.setItems(labels);
        selector.listener = index -> bindSelection(binding, index);

        TextView editText = binding.inputLayout.getEditText();
        Objects.requireNonNull(editText);
        editText.setText(this.defaultText);
        // With items of ids 4 and 7 and selectedId 7, this is index 1. An unmatched id gives -1,
        // for which bindSelection changes nothing.
        selector.setSelectedIndex(findIndexById(this.selectedId));
        bindSelection(binding, findIndexById(this.selectedId));
    }

    @Override
    public final BundleHolder buildUpdate(ViewDataBinding viewDataBinding) {
        InputFieldBinding3 binding = (InputFieldBinding3) viewDataBinding;
        ChipSelectorView view = binding.labelView;
        int index = view.getSelectedIndex();

        ChoiceItem item = null;
        // Without a valid selection, the item stored under key 205 is null; the typed text is
        // stored under key 206 regardless.
        if (index >= 0 && index <= this.items.size()) {
            item = (ChoiceItem) this.items.get(index);
        }
        BundleHolder holder = new BundleHolder();
        SparseArray<Object> sparseArray = holder.attributes;
        sparseArray.put(205, item);

        EditText editText = binding.inputLayout.getEditText();
        Objects.requireNonNull(editText);
        sparseArray.put(206, String.valueOf(editText.getText()));
        return holder;
    }

    /**
     * Linear search that returns the index of the first item with the given id, or -1.
     */
    public final int findIndexById(int id) {
        for (int i = 0; i < items.size(); i++) {
            if (((ChoiceItem) items.get(i)).id == id) {
                return i;
            }
        }
        return -1;
    }

    public final void bindSelection(InputFieldBinding3 binding, int index) {
        if (index >= 0 && index <= items.size()) {
            ChoiceItem option = index >= 0 && index <= items.size() ? (ChoiceItem) items.get(index) : null;

            View layout = binding.inputLayout;
            // 8 and 0 are View.GONE and View.VISIBLE, so the input field appears only for an item
            // flagged visible.
            if (option == null || !option.visible) {
                layout.setVisibility(8);
            } else {
                layout.setVisibility(0);
            }

            TextValueBinding sectionBinding = binding.sectionView;
            // The hint text shows only when the item's text is non-blank.
            if (option == null || Utils2.isBlank(option.text)) {
                sectionBinding.textView.setVisibility(8);
            } else {
                sectionBinding.setDisplayText(option.text);
                sectionBinding.textView.setVisibility(0);
            }
        }
    }
}
