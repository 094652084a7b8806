package Z;

import androidx.databinding.Observable;

/**
 * The shrinker's name for {@link Observable}: {@code A} adds and {@code B} removes a binding's
 * property-changed callback.
 */
public interface h_2 extends Observable {
    void A(k_2.h_2 callback);

    void B(k_2.h_2 callback);

    @Override
    default void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        A((k_2.h_2) callback);
    }

    @Override
    default void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        B((k_2.h_2) callback);
    }
}
