package app.capture.listener;

import formelement.BaseElement;
import app.listitem.SelectionPresenter;
import app.model7.ForumCategory;
import holder.MenuItem2;

/**
 * Interface for creating menu items.
 */
public interface MenuItemFactory {
    /**
     * Two abstract create overloads, so a lambda cannot implement this interface.
     */
    MenuItem2 create(ForumCategory category);                // Creates a menu item for a forum category
    MenuItem2 create(BaseElement element, SelectionPresenter.RemoveTagClickListener listener);  // Creates a menu item for a form element
}
