/*
 * Single-item screen that keeps the WaitAction from the selected item and offers it as the dialog
 * payload until onDone clears it.
 */
package app.detail;

import app.action.Action;
import app.action.WaitAction;
import app.logging.Logger2;
import app.model3.SingleItemScreen;
import app.screen.ErrorView;

public final class ItemHolder
    extends SingleItemScreen {

  public WaitAction item;

  public ItemHolder(ErrorView view, Logger2 logger) {
    super(view, logger);
  }

  @Override
  public final void onDone() {
    callback = null;
    item = null;
  }

  @Override
  public final Object createDialogPayload() {
    return item;
  }

  @Override
  public final void onItemSelected(Action item) {
    switch (item.getType()) {
      // Only type 2 is cast. A type-2 item of another class throws ClassCastException, and other
      // types leave item unchanged.
      case 2:
        this.item = (WaitAction) item;
        break;
    }
  }
}
