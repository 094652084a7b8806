/*
 * Selection holder that keeps the last loaded ImagePickerElement and returns it as both the item
 * and the selection source. onDone has nothing to release.
 */
package app.detail;

import app.action.Action;
import app.model3.SelectionScreen;
import app.screen.ErrorView;
import formelement.BaseElement;
import formelement.ImagePickerElement;

public final class TextItemHolder
    extends SelectionScreen
{
  public ImagePickerElement text;

  public TextItemHolder(ErrorView imageLoader)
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
    return text;
  }

  @Override
  public final void onItemLoaded(Action item)
  {
    // Other items are ignored, so text keeps its previous value, possibly null.
    if(item instanceof ImagePickerElement)
    {
      text = (ImagePickerElement)item;
    }
  }

  @Override
  public final BaseElement getSelectionSource()
  {
    return text;
  }
}
