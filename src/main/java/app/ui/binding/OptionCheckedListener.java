/*
 * Carries a user tap on the binding's iconView into the payload's active flag, then notifies
 * property 126, which OptionCheckBinding turns into dirty bit 0x8. It also marks the holder
 * loaded.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingListener;


public final class OptionCheckedListener implements InverseBindingListener {
    public final OptionCheckBinding binding;

    public OptionCheckedListener(OptionCheckBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        boolean iconViewChecked;

        iconViewChecked = ((androidx.appcompat.widget.AppCompatCheckBox) this.binding.iconView).isChecked();
        app.core.AutoGainOperation listener = this.binding.listener;

        if (listener != null) {

            app.model.DetailsHolder listenerBorder = listener.valueHolder;


            // The expression !active == checked holds exactly when the two differ. For example,
            // with active true and the box unchecked, !true == false is true, so the write runs;
            // when they match, nothing is written or notified.
            if (listenerBorder != null && listenerBorder.getPayload() != null && !(listenerBorder.getPayload() == null ? false : listenerBorder.getPayload().isActive()) == iconViewChecked) {
                listenerBorder.getPayload().setActive(iconViewChecked);
                listenerBorder.notifyPropertyChanged(126);
                listenerBorder.loaded = true;
            }
        }
    }
}
