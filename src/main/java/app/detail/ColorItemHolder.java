/*
 * Extends the text-view holder so that each loaded item is also checked for an EditTextElement,
 * which is kept in color beside the inherited value.
 */
package app.detail;

import app.action.Action;
import app.screen.ErrorView;
import formelement.EditTextElement;

public final class ColorItemHolder
    extends BaseItemHolder {

  public EditTextElement color;

  public ColorItemHolder(ErrorView view) {
    super(view);
  }


  @Override
  public final void onItemLoaded(Action item) {
    // The super call runs first so value is still updated for type-15 text views.
    super.onItemLoaded(item);
    if (item instanceof EditTextElement) {
      color = (EditTextElement) item;
    }
  }
}
