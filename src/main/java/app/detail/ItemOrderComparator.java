/*
 * Compares Action objects directly with ImageFormScreen.compareByText, without unwrapping rows the
 * way ItemComparator does.
 */
package app.detail;

import app.action.Action;

import java.util.Comparator;

public final class ItemOrderComparator
    implements Comparator
{
  public final ImageFormScreen owner;

  public ItemOrderComparator(ImageFormScreen owner)
  {
    this.owner = owner;
  }

  @Override
  public final int compare(Object a, Object b)
  {
    // Non-Action arguments throw ClassCastException.
    return ImageFormScreen.compareByText((Action)a, (Action)b);
  }
}
