package databinding;

/** Another name for {@link androidx.databinding.DataBindingComponent}. */
public interface DataBindingComponent extends Z.e_2 {
}
