package databinding;

/** Another name for {@link androidx.databinding.DataBindingComponent}. */
public interface BindingComponent extends Z.e_2 {
}
