/*
 * Declares a callback that takes a WindowOverlay, plus a code-and-label holder.
 */
package model.listener;

import overlay.WindowOverlay;

public interface ItemListener {
    void register(WindowOverlay event);

    final class ItemInfo {
        public int    code;
        public String label;
    }
}
