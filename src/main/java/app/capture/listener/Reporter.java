package app.capture.listener;

import app.player.ItemResultHandler;

/**
 * Pausable component that can be linked to a result handler.
 */
public interface Reporter extends Pausable {

    /**
     * Adds a result handler setter to the pause method of Pausable.
     */
    void setResultHandler(ItemResultHandler handler);

}
