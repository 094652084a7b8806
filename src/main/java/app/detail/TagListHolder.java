/*
 * Selection holder that edits a RadioGroupElement's options through a RadioAdapter. Loading a
 * type-15 radio group fills the adapter with one holder per option. clearResult writes the
 * adapter's text rows back as the group's options and then posts a null result. onDone resets the
 * adapter, which must be assigned before any of these run.
 */
package app.detail;

import app.action.Action;
import app.adapter.BaseItemAdapter;
import app.adapter.RadioAdapter;
import app.listitem.PlainListItem;
import app.model3.RowItem;
import app.model3.SelectionScreen;
import app.screen.ErrorView;
import app.util2.Utils2;
import formelement.BaseElement;
import formelement.RadioGroupElement;

import java.util.ArrayList;

public final class TagListHolder
    extends SelectionScreen
{
  public RadioGroupElement tags;
  public RadioAdapter tagAdapter;

  public TagListHolder(ErrorView imageLoader)
  {
    super(imageLoader);
  }

  @Override
  public final void onDone()
  {
    tagAdapter.reset();
  }

  @Override
  public final void clearResult()
  {
    // Without a loaded group nothing is written back, but the null result is still posted.
    if(tags != null)
    {
      BaseItemAdapter adapter;
      ArrayList<String> options;

      adapter = tagAdapter;
      options = new ArrayList<>();
      // Blank rows are written back as empty options
      for(RowItem it: adapter.getHolders())
      {
        // Rows that are not PlainListItem are skipped, so they drop out of the saved options.
        if(!(it instanceof PlainListItem))
        {
          continue;
        }
        String text;
        // A blank row is saved as an empty string, and any other text is kept exactly as typed.
        text = Utils2.isBlank(text = ((PlainListItem)it).text)?
            "":
            text;
        options.add(text);
      }
      // Old options are cleared before the rebuilt list is added, so the group ends with just the
      // adapter's text rows, in adapter order.
      tags.getOptions().clear();
      tags.addOptions(options);
    }
    postResult(null);
  }

  @Override
  public final Action getItem()
  {
    return tags;
  }

  @Override
  public final BaseElement getSelectionSource()
  {
    return tags;
  }

  @Override
  public final void onItemLoaded(Action item)
  {
    RadioAdapter adapter;
    switch(item.getType())
    {

      case 15:
        if(item instanceof RadioGroupElement)
        {
          RadioGroupElement group;
          group = tags = (RadioGroupElement)item;
          adapter = tagAdapter;
          adapter.radioSource = group;
          // Holders are rebuilt from scratch, giving one holder per option in the group's order;
          // duplicate options each get their own holder.
          adapter.getHolders().clear();
          for(String option: adapter.radioSource.getOptions())
          {
            adapter.getHolders().add(adapter.createHolder(option));
          }
          adapter.notifyChanged();
        }
        break;
    }
  }
}
