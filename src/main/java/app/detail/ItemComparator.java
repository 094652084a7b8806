/*
 * Orders RowItem rows by their Action values, delegating to ImageFormScreen.compareByText.
 */
package app.detail;

import app.action.Action;
import app.model3.RowItem;

import java.util.Comparator;

public final class ItemComparator
    implements Comparator
{
  public final ImageFormScreen owner;

  public ItemComparator(ImageFormScreen owner)
  {
    this.owner = owner;
  }

  @Override
  public final int compare(Object a, Object b)
  {
    Object avalue;
    Object bvalue;
    // A null row, or a row whose value is not an Action, compares as 0, so such rows count as ties
    // with everything.
    return a == null || b == null || !((avalue = ((RowItem)a).getValue()) instanceof Action) || !((bvalue = ((RowItem)b).getValue()) instanceof Action)?
        0:
        ImageFormScreen.compareByText((Action)avalue, (Action)bvalue);
  }
}
