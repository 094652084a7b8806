/*
 * When onChange runs, copies the picker helper's selected list into the ActionBarBinding's model
 * and announces field 241 so the dependent views re-evaluate. With no model set, the selection is
 * dropped.
 */
package app.ui.binding;

import app.adapter.BaseItemAdapter;

import java.util.ArrayList;
import androidx.databinding.InverseBindingListener;

public final class DataChangeCallback implements InverseBindingListener {
    public final ActionBarBinding binding;

    public DataChangeCallback(ActionBarBinding actionBarBinding) {
        this.binding = actionBarBinding;
    }

    @Override
    public final void onChange() {
        BaseFormBinding3 formBinding = this.binding;
        ArrayList selected = formBinding.helper.selectedList;
        BaseItemAdapter adapter = formBinding.model;
        if (adapter != null) {
            adapter.selection = selected;
            adapter.notifyPropertyChanged(241);
        }
    }
}
