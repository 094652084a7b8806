/*
 * Carries a user tap on the binding's actionView into the payload's enabled flag. It writes only
 * when the listener, holder and payload all exist and the flag differs from the box, and then
 * marks the holder loaded. Unlike the active-flag listener, it calls no notifyPropertyChanged
 * itself.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;


public final class OptionEnabledListener implements InverseBindingListener {
    public final OptionCheckBinding binding;

    public OptionEnabledListener(OptionCheckBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        boolean actionViewChecked;

        actionViewChecked = ((androidx.appcompat.widget.AppCompatCheckBox) this.binding.actionView).isChecked();
        app.core.AutoGainOperation listener = this.binding.listener;

        if (listener != null) {

            app.model.DetailsHolder listenerBorder = listener.valueHolder;


            if (listenerBorder != null && listenerBorder.getPayload() != null && listenerBorder.getPayload().isEnabled() != actionViewChecked) {

                listenerBorder.getPayload().setEnabled(actionViewChecked);
                listenerBorder.loaded = true;
            }
        }
    }
}
