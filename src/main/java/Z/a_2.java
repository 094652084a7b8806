package Z;

import androidx.databinding.BaseObservable;

/**
 * The shrinker's name for {@link BaseObservable}, the base of the app's observable models. Its
 * notifyPropertyChanged is {@code s}; the models call it under the other names below as well.
 */
public class a_2 extends BaseObservable {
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
