package app.capture.listener;

import app.capture.ChangelogItemFactory;
import app.capture.ChoiceDialogController;

/**
 * Interface to provide application dialog components.
 */
public interface ControllerProvider {
    /**
     * Two getters, each returning a dialog component from app.capture.
     */
    ChoiceDialogController dialogController();
    ChangelogItemFactory itemFactory();
}
