/*
 * Builds one menu row for each named dimension in the session's flavor list. applyArguments
 * triggers rebuildItems, which replaces items, notifies, and then asks the refresher to refresh
 * its selection. Each row carries an ItemClickListener that posts the item to itemsLiveData, plus
 * a dispatch listener that holds the item's name. onDone resets the refresher.
 */
package app.detail;

import app.screen.ScreenContext;
import app.event.CaptureEvent;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.capture.ChangelogItemFactory;
import app.capture2.FilterPickerList;
import app.match.FlavorList;
import app.match.NamedDimension;
import app.model3.ItemScreen;
import app.util.DispatchClickListener;
import holder.MenuItem2;

import java.util.ArrayList;

public final class ItemListViewModel extends ItemScreen {
    public ArrayList items;
    /**
     * Event stream that ItemClickListener posts clicked items to.
     */
    public final androidx.lifecycle.MutableLiveData<CaptureEvent<NamedDimension>> itemsLiveData = new androidx.lifecycle.MutableLiveData<>();
    public final UserSessionApi project;
    public final ChangelogItemFactory resources;
    public final FilterPickerList refresher;

    public ItemListViewModel(ScreenContext app, UserSessionApi project, ChangelogItemFactory resources, FilterPickerList refresher) {
        super(app);
        this.project = project;
        this.resources = resources;
        this.refresher = refresher;
    }

    @Override
    public void applyArguments(AttributeBundle args) {
        rebuildItems();
    }

    @Override
    public void onDone() {
        this.refresher.reset();
    }

    public void rebuildItems() {
        ArrayList cells = new ArrayList();
        FlavorList flavors = this.project.getCallback();
        // A null flavor list yields an empty row list; the old rows are not kept.
        if (flavors != null) {
            for (NamedDimension item : flavors.getFlavors()) {
                // Null entries produce no row.
                if (item == null) continue;
                String name = item.getName();
                ItemClickListener row = new ItemClickListener(this, item);
                DispatchClickListener click = new DispatchClickListener(this, 2, name);
                // The row text is the name followed by the dimension in parentheses; for example,
                // name "a" and dimension "b" give "a (b)".
                MenuItem2 cell = new MenuItem2(2131099715, item.getName() + " (" + item.getDimension() + ")");
                cell.checked = true;
                cell.label = item.getName();
                cell.payload = row;
                cell.clickListener = click;
                cells.add(cell);
            }
        }
        // The whole list is replaced and announced before the refresher runs, so the refresher
        // works with the new rows.
        this.items = cells;
        notifyChanged(106);
        this.refresher.refreshSelection();
    }
}
