package binding;

/**
 * A view model its bindings observe: {@link androidx.databinding.BaseObservable} (through its short
 * name {@link Z.a_2}), with notifyChanged for notifyPropertyChanged.
 */
public class ViewModelBase extends Z.a_2 {
    public void notifyChanged(int fieldId) {
        notifyPropertyChanged(fieldId);
    }
}
