package app.capture.listener;

import app.listitem.SelectionPresenter;
import app.model7.ForumCategory;
import formelement.BaseElement;
import holder.MenuItem2;

/**
 * Builds the coloured badges of list rows: one for a changelog or forum tag, one for a form
 * element with the listener that removes it.
 */
public interface ItemFactory {
    MenuItem2 getTagBadge(ForumCategory tag);

    MenuItem2 getItemBadge(BaseElement element, SelectionPresenter.RemoveTagClickListener listener);
}
