/*
 * Listens for checked changes on one option of the upload form. When the option is checked, it
 * binds the map entry's value to the binding's labelView through sessionStore. Unchecking changes
 * nothing.
 */
package app.macro.ui;

import app.ui.binding.RadioGroupBinding2;
import android.widget.CompoundButton;

import com.obrimex.mobile.fragment.MacroUploadFragment;

import java.util.Map;

public final class MacroUploadCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MacroUploadFragment fragment;
    public final RadioGroupBinding2 binding;
    public final Map.Entry entry;

    public MacroUploadCheckListener(MacroUploadFragment fragment, RadioGroupBinding2 radioGroupBinding2, Map.Entry entry) {
        this.fragment = fragment;
        this.binding = radioGroupBinding2;
        this.entry = entry;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MacroUploadFragment fragment = this.fragment;
        if (isChecked) {
            // Only the entry's value is used, cast to String; the key is ignored.
            fragment.sessionStore.bind(this.binding.labelView, (String) this.entry.getValue());
        } else {
            fragment.getClass();
        }
    }
}
