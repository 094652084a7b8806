package Z;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

/** The shrinker's name for {@link PropertyChangeRegistry}: {@code g} add, {@code a} remove, {@code c} notify. */
public class j_2 extends PropertyChangeRegistry {
    public void g(Observable.OnPropertyChangedCallback callback) {
        add(callback);
    }

    public void a(Observable.OnPropertyChangedCallback callback) {
        remove(callback);
    }

    public void c(int propertyId, Observable sender) {
        notifyCallbacks(sender, propertyId, null);
    }
}
