/*
 * Keeps the TextViewElement found among loaded items, so the item getter and the selection source
 * both return that one element. Subclasses call this loading first and then capture one more
 * element type of their own.
 */
package app.detail;

import app.action.Action;
import app.model3.SelectionScreen;
import app.screen.ErrorView;
import formelement.BaseElement;
import formelement.TextViewElement;

public class BaseItemHolder
    extends SelectionScreen
{
  public TextViewElement value;

  public BaseItemHolder(ErrorView imageLoader)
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
    return value;
  }

  @Override
  public final BaseElement getSelectionSource()
  {
    return value;
  }

  @Override
  public void onItemLoaded(Action item)
  {
    switch(item.getType())
    {
      // Only type 15 is considered. A type-15 item that is not a TextViewElement leaves value as
      // it was, which may still be null.
      case 15:
        if(item instanceof TextViewElement)
        {
          value = (TextViewElement)item;
        }
        break;
    }
  }
}
