package Z;

/** Another name for {@link androidx.databinding.DataBindingComponent}. */
public interface DataBindingComponent extends e_2 {
}
