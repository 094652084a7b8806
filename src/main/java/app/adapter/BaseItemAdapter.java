/*
 * Base observable adapter that keeps a list of row holders and a selection, and tells bound views
 * and an optional callback whenever the rows change. appendItem builds a holder through the
 * subclass's createHolder, appends it, lets onItemAdded copy it into subclass data, then calls
 * notifyChanged. Removals also end in notifyChanged.
 */
package app.adapter;

import androidx.databinding.BaseObservable;

import app.detail.FunctionCondition;
import app.model3.RowItem;
import app.model3.ValueItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemAdapter extends BaseObservable {
    public ArrayList selection;

    public FunctionCondition callback;

    public ArrayList holders = new ArrayList();

    public void reset() {
        if (holders != null) {
            holders.clear();
        }

        // Clearing keeps the same list object, so references already taken from getHolders stay
        // valid; dropping the selection makes the base isEmpty true.
        selection = null;
    }

    /**
     * @return A list of {@link RowItem}
     */
    public final List<RowItem> getHolders() {
        // The public field may have been set to null from outside, so the list is recreated here
        // and callers never get null.
        if (holders == null) {
            this.holders = new ArrayList();
        }

        return holders;
    }

    public final void notifyChanged() {
        // Notify bound views of the changed properties
        notifyPropertyChanged(145);
        notifyPropertyChanged(5);
        notifyPropertyChanged(241);

        ValueItem callback = this.callback;
        if (callback != null) {
            // Called only for its side effect of making sure holders is non-null before the
            // callback runs.
            getHolders();
            callback.refreshLabel();
        }
    }

    public void appendItem() {
        final RowItem wrappedActionList = this.createHolder(null);

        getHolders().add(wrappedActionList);
        onItemAdded(wrappedActionList);

        notifyChanged();
    }

    public void onItemAdded(RowItem rowItem) {
    }

    public abstract RowItem createHolder(Object value);


    public boolean isEmpty() {
        // A null or empty selection counts as empty; subclasses override this to test their row
        // count instead.
        return selection == null || selection.size() <= 0;
    }

    public void removeLastItem() {
        if (isEmpty()) {
            return;
        }

        this.getHolders().removeAll(selection);

        notifyChanged();
    }

}
