package callbacks;

import androidx.databinding.InverseBindingListener;

/**
 * The inverse-binding listener as the app's own binding adapters ({@code app.binding}) call it:
 * {@link #onChanged()} tells the binding that the view's value changed and must be written back.
 */
public interface ChangeCallback extends InverseBindingListener {
    default void onChanged() {
        onChange();
    }

    /** The listener as a ChangeCallback (null stays null). */
    static ChangeCallback of(InverseBindingListener listener) {
        if (listener == null || listener instanceof ChangeCallback) {
            return (ChangeCallback) listener;
        }
        return listener::onChange;
    }
}
