package Z;

import androidx.databinding.BaseObservable;

/**
 * The shrinker's name for {@link BaseObservable}, the base of the app's observable models, an
 * {@link h_2} (Observable) like the view models. Its notifyPropertyChanged is {@code s}; the models
 * call it under the other names below as well.
 */
public class a_2 extends BaseObservable implements h_2 {
    @Override
    public void A(OnPropertyChangedCallback callback) {
        addOnPropertyChangedCallback(callback);
    }

    @Override
    public void B(OnPropertyChangedCallback callback) {
        removeOnPropertyChangedCallback(callback);
    }

    public void s(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    public void notifyChanged(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    public void notifyChange(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    /** Notifies that every property changed (notifyChange). */
    public void notifyChanged() {
        notifyChange();
    }
}
