/*
 * Makes view models data-binding Observables by keeping listeners in a PropertyChangeRegistry. The
 * dispatch methods notify those listeners with this view model as sender and a property id.
 */
package app.player;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

public abstract class RegistryViewModel extends ViewModel implements Observable {
    public final PropertyChangeRegistry registry = new PropertyChangeRegistry();

    @Override
    public final void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        registry.add(listener);
    }

    @Override
    public final void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listener) {
        registry.remove(listener);
    }

    public void dispatchUpdates() {
        // Data binding treats id 0 as every property changed, so bound views refresh all their
        // expressions.
        registry.notifyChange(this, 0);
    }

    public final void dispatchUpdate(int id) {
        this.registry.notifyChange(this, id);
    }

    /** The data-binding name of dispatchUpdate, which the view models call. */
    public void notifyPropertyChanged(int id) {
        dispatchUpdate(id);
    }
}
