package Z;

import androidx.databinding.BaseObservable;

/** The shrinker's name for {@link BaseObservable}: {@code s} is notifyPropertyChanged. */
public class a_2 extends BaseObservable {
    public void s(int fieldId) {
        notifyPropertyChanged(fieldId);
    }
}
