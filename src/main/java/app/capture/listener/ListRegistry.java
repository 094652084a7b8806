package app.capture.listener;

import app.loader.ListLoaderBase;

/**
 * A choice whose events and list changes are told to the listeners added to it, with the listener
 * told the picked item and the source its items come from.
 */
public interface ListRegistry extends ColorController {
    void addEventListener(EventListener listener);

    void addListChangeListener(ListChangeListener listener);

    /** Tells the list-change listeners the items set last. */
    void notifyListeners();

    void setSelectionListener(ItemListener listener);

    void setItemSource(ListLoaderBase source);
}
