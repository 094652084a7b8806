package Z;

import androidx.databinding.Observable;

/**
 * The shrinker's name for {@link Observable}: {@code A} adds and {@code B} removes a binding's
 * property-changed callback.
 */
public interface h_2 extends Observable {
    void A(OnPropertyChangedCallback callback);

    void B(OnPropertyChangedCallback callback);

    @Override
    default void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        A(callback);
    }

    @Override
    default void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        B(callback);
    }
}
