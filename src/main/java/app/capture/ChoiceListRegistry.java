package app.capture;

import java.util.ArrayList;
import java.util.List;

import app.capture.listener.ListRegistry;
import app.capture.listener.WindowHost;
import app.loader.ListLoaderBase;

/**
 * The list dialog over the overlay windows as a list registry: a picked item is told to the
 * selection listener and, as an event (its index and the item), to every event listener; new
 * items are told to the list-change listeners when notifyListeners is called.
 */
public final class ChoiceListRegistry extends ChoiceDialogController implements ListRegistry {
    public final List<EventListener> eventListeners = new ArrayList<>();
    public final List<ListChangeListener> listChangeListeners = new ArrayList<>();
    public ItemListener selectionListener;
    /** Where the items come from, as the list's owner gives it. */
    public ListLoaderBase itemSource;

    public ChoiceListRegistry(WindowHost host) {
        super(host);
        setItemListener((index, item) -> {
            if (selectionListener != null) {
                selectionListener.onItemSelected(index, item);
            }
            for (EventListener listener : new ArrayList<>(eventListeners)) {
                listener.onEvent(index, item);
            }
        });
    }

    @Override
    public void addEventListener(EventListener listener) {
        eventListeners.add(listener);
    }

    @Override
    public void addListChangeListener(ListChangeListener listener) {
        listChangeListeners.add(listener);
    }

    @Override
    public void notifyListeners() {
        for (ListChangeListener listener : new ArrayList<>(listChangeListeners)) {
            listener.onListChanged(items, true);
        }
    }

    @Override
    public void setSelectionListener(ItemListener listener) {
        selectionListener = listener;
    }

    @Override
    public void setItemSource(ListLoaderBase source) {
        itemSource = source;
    }
}
