package Z;

/** Another name for {@link androidx.databinding.InverseBindingListener}. */
public interface InverseBindingListener extends callbacks.ChangeCallback {
}
