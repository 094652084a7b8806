/*
 * Selection holder that keeps the last loaded RecorderElement, whatever its type code, and returns
 * it as both the item and the selection source. onDone has nothing to release.
 */
package app.detail;

import app.action.Action;
import app.model3.SelectionScreen;
import app.screen.ErrorView;
import formelement.BaseElement;
import formelement.RecorderElement;

public final class GroupItemHolder
    extends SelectionScreen
{
  public RecorderElement group;

  public GroupItemHolder(ErrorView imageLoader)
  {
    super(imageLoader);
  }

  @Override
  public final void onDone()
  {
  }

  @Override
  public final Action getItem()
  {
    return group;
  }

  @Override
  public final void onItemLoaded(Action item)
  {
    // Other items are ignored, so group keeps its previous value, possibly null.
    if(item instanceof RecorderElement)
    {
      group = (RecorderElement)item;
    }
  }

  @Override
  public final BaseElement getSelectionSource()
  {
    return group;
  }
}
