package app.capture;

import app.capture.listener.ActionSheet;

/**
 * The action sheet of a child list screen (the actions offered for its selected rows), under the
 * name the gesture and record list screens give it.
 */
public interface ItemListPresenter extends ActionSheet {
}
