/*
 * Shows and edits two lists of element ids held by a TextVisibility selection: a visible list and
 * a gone list. The constructor attaches two ColorController listeners. Each appends a picked
 * LabelItem's id to one of the lists and fires property 280 or 124. The constructor also drops ids
 * that cache.findSource no longer resolves. loadItems fills the candidate items once from the
 * cache. getFilteredItems reads items without a null check, so it must run after loadItems.
 * buildViews turns one id list into badges, and clicking a badge removes its id from that same
 * list and fires the matching property.
 */
package app.listitem;

import android.view.View;

import app.api2.UserSessionApi;
import app.attributes.FlowUtils;
import app.attributes.LabelItem;
import app.capture.listener.ColorController;
import app.capture.listener.ItemFactory;
import holder.MenuItem2;
import app.core.CallbackDispatcher;
import formelement.BaseElement;
import app.match.TextVisibility;
import app.model3.RowItem;
import app.model7.WidgetType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

public final class SelectionPresenter extends RowItem {
    public final UserSessionApi cache;
    public final ItemFactory viewFactory;
    public final ColorController firstList;
    public final ColorController secondList;
    public TextVisibility selection;
    public ArrayList items;

    public SelectionPresenter(TextVisibility selection, UserSessionApi cache, ItemFactory viewFactory,
                              ColorController firstList, ColorController secondList) {
        this.cache = cache;
        this.viewFactory = viewFactory;
        this.firstList = firstList;
        this.secondList = secondList;

        firstList.setItemListener(new FirstListListener(this));
        secondList.setItemListener(new SecondListListener(this));

        // A null selection fails this instanceof check and leaves this.selection null. The
        // listeners and getFilteredItems treat null as having no selection.
        if (selection instanceof TextVisibility) {
            this.selection = (TextVisibility) selection;

            // Drop ids whose element can no longer be found.
            Iterator<String> i = this.selection.getVisibleIds().iterator();
            // Removal goes through the iterator so the list is not changed behind the loop, which
            // would throw ConcurrentModificationException.
            while (i.hasNext()) {
                BaseElement found = cache.findSource(i.next());
                if (found == null) {
                    i.remove();
                }
            }

            i = this.selection.getGoneIds().iterator();
            while (i.hasNext()) {
                BaseElement found = cache.findSource(i.next());
                if (found == null) {
                    i.remove();
                }
            }
        }
    }

    @Override
    public Object getValue() {
        return selection;
    }

    @Override
    public void release() {
        notifyChange();
    }

    public final void loadItems() {
        // Items load only once; later calls keep the first result even if the cache has changed.
        if (items != null) {
            return;
        }
        // The candidates are every WidgetType except UNKNOWN, GROUP and TABLAYOUT.
        EnumSet allWidgetTypes = EnumSet.allOf(WidgetType.class);
        allWidgetTypes.remove(WidgetType.UNKNOWN);
        allWidgetTypes.remove(WidgetType.GROUP);
        allWidgetTypes.remove(WidgetType.TABLAYOUT);
        items = FlowUtils.collectMatchingItems(this.cache, new CallbackDispatcher(29, allWidgetTypes));
    }

    // Items that are in neither the visible nor the gone list.
    public final ArrayList getFilteredItems() {
        ArrayList result = new ArrayList();
        Iterator i = items.iterator();

        while (i.hasNext()) {
            LabelItem item = (LabelItem)i.next();

            // With a null selection every item is kept. Example: with visible [a], gone [b] and
            // items a, b, c, only c is returned.
            if (this.selection == null || !this.selection.getVisibleIds().contains(item.id) && !this.selection.getGoneIds().contains(item.id)) {
                result.add(item);
            }
        }

        return result;
    }

    /**
     * Ids whose element is missing are skipped, so the result can be shorter than ids. Each
     * badge's listener holds this same ids list, so a click removes the id from that list.
     */
    public final ArrayList buildViews(List ids) {
        ArrayList views = new ArrayList();
        Iterator iter = ids.iterator();

        while (iter.hasNext()) {
            String id = (String)iter.next();
            BaseElement elem = cache.findSource(id);
            if (elem != null) {
                RemoveTagClickListener listener = new RemoveTagClickListener(ids, this);
                MenuItem2 v = viewFactory.getItemBadge(elem, listener);
                views.add(v);
            }
        }

        return views;
    }

    public static final class FirstListListener implements ColorController.ItemListener {
        public final SelectionPresenter owner;

        public FirstListListener(SelectionPresenter owner) {
            this.owner = owner;
        }

        @Override
        public void onItemSelected(int requestCode, Object value) {
            SelectionPresenter presenter = this.owner;
            if (presenter != null) {
                // Values that are not LabelItems are ignored, and so is every pick while selection
                // is null. The id is appended without a duplicate check.
                if (value instanceof LabelItem && presenter.selection != null) {
                    List ids = presenter.selection.getVisibleIds();
                    Object item = (LabelItem)value;
                    ids.add(((LabelItem)item).id);
                    // Property 280 marks a change to the visible list, and RemoveTagClickListener
                    // uses it the same way.
                    presenter.notifyPropertyChanged(280);
                }
            }
        }
    }

    public static final class SecondListListener implements ColorController.ItemListener {
        public final SelectionPresenter owner;

        public SecondListListener(SelectionPresenter owner) {
            this.owner = owner;
        }

        @Override
        public void onItemSelected(int requestCode, Object value) {
            SelectionPresenter presenter = this.owner;
            if (presenter != null) {
                if (value instanceof LabelItem && presenter.selection != null) {
                    List ids = presenter.selection.getGoneIds();
                    Object item = (LabelItem)value;
                    ids.add(((LabelItem)item).id);
                    // Property 124 marks a change to the gone list.
                    presenter.notifyPropertyChanged(124);
                }
            }
        }
    }

    public static final class RemoveTagClickListener implements View.OnClickListener {
        public final List tags;
        public final SelectionPresenter owner;

        public RemoveTagClickListener(List tags, SelectionPresenter owner) {
            this.tags = tags;
            this.owner = owner;
        }

        @Override
        public void onClick(View view) {
            List ids = this.tags;
            if (ids != null && view.getTag() != null) {
                SelectionPresenter presenter = this.owner;
                if (presenter != null) {
                    // The badge's tag is turned into a string, so it must print as the element id
                    // for the removal to match.
                    String id = String.valueOf(view.getTag());
                    // remove deletes only the first equal id and returns false if none is found,
                    // and in that case no change is announced.
                    if (presenter.selection != null && ids.remove(id)) {
                        // This is an identity comparison against the exact list passed to
                        // buildViews. The visible list fires 280, and any other list, such as the
                        // gone list, fires 124.
                        if (presenter.selection.getVisibleIds() == ids) {
                            presenter.notifyPropertyChanged(280);
                        } else {
                            presenter.notifyPropertyChanged(124);
                        }
                    }
                }
            }
        }
    }
}
