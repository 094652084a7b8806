package binding;

import androidx.databinding.BaseObservable;

/** A view model its bindings observe: {@link BaseObservable}, with notifyChanged for notifyPropertyChanged. */
public class ViewModelBase extends BaseObservable {
    public void notifyChanged(int fieldId) {
        notifyPropertyChanged(fieldId);
    }
}
