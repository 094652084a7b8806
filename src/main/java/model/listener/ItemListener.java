package model.listener;

import event.ItemEvent;

public interface ItemListener {
    void register(ItemEvent event);

    /**
     * A plain mutable holder; code and label are never validated.
     */
    final class ItemInfo {
        public int    code;
        public String label;
    }
}
