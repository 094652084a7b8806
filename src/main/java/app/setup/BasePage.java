package app.setup;

import app.player.RegistryViewModel;

/**
 * One page of the setup wizard. The wizard's view model keys it by number and sets owner when it
 * attaches the page; the page's screen binds it and observes its events.
 */
public abstract class BasePage extends RegistryViewModel {
    public WizardViewModel owner;

    /** The page became the current one (or the screen came back): its bound state is read again. */
    public void advance() {
        dispatchUpdates();
    }

    /** Moves the wizard to the page at position; a position past the last page ends the wizard. */
    public final void selectPage(int position) {
        if (owner != null) {
            owner.moveTo(position);
        }
    }
}
