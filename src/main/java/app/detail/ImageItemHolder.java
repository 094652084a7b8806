/*
 * Text-view holder variant that also keeps the latest CheckboxElement from loaded items in image,
 * after the base class has had its pass.
 */
package app.detail;

import app.action.Action;
import app.screen.ErrorView;
import formelement.CheckboxElement;

public final class ImageItemHolder
    extends BaseItemHolder {
  public CheckboxElement image;

  public ImageItemHolder(ErrorView navigator) {
    super(navigator);
  }

  @Override
  public final void onItemLoaded(Action item) {
    super.onItemLoaded(item);
    if (item instanceof CheckboxElement) {
      image = (CheckboxElement) item;
    }
  }
}
