package Z;

/** Another name for {@link androidx.databinding.DataBindingComponent}, which extends it. */
public interface e_2 extends DataBindingComponent {
}
