/*
 * Presenter that connects a ListRegistry to optional collaborators. Its constructor registers with
 * the registry for events and list changes. It forwards list changes to listener and events to
 * callback, and takes its title from titleSource. On refresh it loads listSource into the registry
 * and notifies the registry's listeners.
 */
package app.capture2;

import app.capture.ValueSupplier;
import app.capture.listener.CacheSpec;
import app.capture.listener.ColorController;
import app.capture.listener.ColorController.EventListener;
import app.capture.listener.ListRegistry;
import app.core.MultiCallback;
import app.player.TitledPresenter;

import app.loader.ListLoaderBase;

import java.util.List;

public final class ListPresenter extends TitledPresenter implements ColorController.EventListener, ColorController.ListChangeListener {
    public EventListener callback;
    public ListLoaderBase listSource;
    public MultiCallback listener;
    public final ListRegistry registry;
    public ValueSupplier titleSource;

    public ListPresenter(ListRegistry listRegistry) {
        this.registry = listRegistry;
        listRegistry.addEventListener(this);
        listRegistry.addListChangeListener(this);
    }

    @Override // app.capture.listener.ColorController.ListChangeListener
    public final void onListChanged(List list, boolean z) {
        MultiCallback multiCallback = this.listener;
        if (multiCallback != null) {
            multiCallback.resetState(list, z);
        }
    }

    @Override // app.capture.listener.ColorController.EventListener
    public final void onEvent(int i, Object obj) {
        EventListener eventListener = this.callback;
        if (eventListener != null) {
            eventListener.onEvent(i, obj);
        }
        // Bindings are notified after every event, even when no callback is set.
        notifyPropertyChanged(333);
    }

    @Override // app.player.TitledPresenter
    public final String getTitle() {
        ValueSupplier valueSupplier = this.titleSource;
        if (valueSupplier == null) {
            // Without a titleSource, the title is null.
            return null;
        }
        return (String) valueSupplier.load();
    }

    @Override // app.player.TitledPresenter
    public final void refresh() {
        ListLoaderBase cacheSpec = this.listSource;
        // Without a listSource, refresh does nothing and the registry keeps its current items.
        if (cacheSpec == null) {
            return;
        }
        List list = (List) cacheSpec.load();
        ListRegistry colorController = this.registry;
        colorController.setItems(list);
        // Items are set before listeners are notified, so the listeners see the new list.
        colorController.notifyListeners();
    }
}
