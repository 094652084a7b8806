package binding;

/** A view model its bindings observe: another name for {@link androidx.databinding.BaseObservable} ({@link Z.a_2}). */
public class ViewModelBase extends Z.a_2 {
}
