package app.databind;

/** Another name for {@link androidx.databinding.InverseBindingListener}. */
public interface ChangeCallback extends callbacks.ChangeCallback {
}
