package app.player;

import androidx.lifecycle.ViewModel;

public abstract class RegistryViewModel extends ViewModel implements Z.h_2 {
    public final Z.j_2 registry = new Z.j_2();

    @Override
    public final void A(Z.k_2.h_2 listener) {
        registry.g(listener);
    }

    @Override
    public final void B(Z.k_2.h_2 listener) {
        registry.a(listener);
    }

    /**
     * Passes id 0 for every update; dispatchUpdate passes the caller's id.
     */
    public void dispatchUpdates() {
        registry.c(0, this);
    }

    public final void dispatchUpdate(int id) {
        this.registry.c(id, this);
    }

    /** The data-binding name of dispatchUpdate, which the view models call. */
    public void notifyPropertyChanged(int id) {
        dispatchUpdate(id);
    }
}
