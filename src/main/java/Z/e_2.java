package Z;

/** The shrinker's name for {@link androidx.databinding.DataBindingComponent}. */
public interface e_2 extends androidx.databinding.DataBindingComponent {
}
