package databinding;

/** Another name for {@link androidx.databinding.DataBindingComponent}, which extends it. */
public interface BindingComponent {
}
