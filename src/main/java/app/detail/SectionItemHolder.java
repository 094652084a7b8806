/*
 * Selection holder that mirrors a TabLayoutElement's tabs into a TabAdapter. Loading a type-15 tab
 * layout stores it as the section, rebuilds the adapter's holders from the non-null tabs, and
 * notifies the adapter. onDone resets the adapter.
 */
package app.detail;

import app.action.Action;
import app.adapter.TabAdapter;
import app.match.TextVisibility;
import app.model3.SelectionScreen;
import app.screen.ErrorView;
import formelement.BaseElement;
import formelement.TabLayoutElement;

import java.util.List;

public final class SectionItemHolder
    extends SelectionScreen
{
  public TabLayoutElement section;
  public TabAdapter adapter;

  public SectionItemHolder(ErrorView imageLoader)
  {
    super(imageLoader);
  }

  @Override
  public final void onDone()
  {
    // adapter is never assigned in this class, so it must be set before onDone or onItemLoaded
    // runs, or they throw NullPointerException.
    adapter.reset();
  }

  @Override
  public final Action getItem()
  {
    return section;
  }

  @Override
  public final BaseElement getSelectionSource()
  {
    return section;
  }

  @Override
  public final void onItemLoaded(Action item)
  {
    switch(item.getType())
    {

      case 15:
        if(item instanceof TabLayoutElement)
        {
          List<TextVisibility> tabs;
          TabAdapter adapter;
          tabs = (section = (TabLayoutElement)item).getTabs();
          adapter = this.adapter;
          // When the layout has no tab list, section is still replaced, but the adapter keeps its
          // old tabs and holders.
          if(tabs != null)
          {
            adapter.tabs = tabs;
            // Holders are cleared before rebuilding, so a reload does not duplicate rows. Example:
            // three tabs with one null yield two holders.
            adapter.getHolders().clear();
            // Null tabs get no row
            for(TextVisibility tab: adapter.tabs)
            {
              if(tab == null)
              {
                continue;
              }
              adapter.getHolders().add(adapter.createHolder(tab));
            }
            adapter.notifyChanged();
          }
        }
        break;
    }
  }
}
