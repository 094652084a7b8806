/*
 * An item screen whose subclasses supply the form element that selection draws from.
 */
package app.model3;

import app.screen.ErrorView;

import formelement.BaseElement;

public abstract class SelectionScreen extends ItemScreen {
    public abstract BaseElement getSelectionSource();
    public SelectionScreen(ErrorView dialogs) {
        super(dialogs);
    }
}
