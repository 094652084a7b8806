package viewmodel;

/** Another name for {@link binding.ViewModelBase}. */
public class ViewModelBase extends binding.ViewModelBase {
}
