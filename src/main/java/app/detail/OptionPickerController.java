package app.detail;

import app.screen.ScreenContext;
import android.widget.ArrayAdapter;
import app.action.Action;
import app.action.FlavorAction;
import app.api2.UserSessionApi;
import app.attributes.LabelItem;
import app.capture.listener.ColorController;
import app.match.FlavorList;
import app.match.NamedDimension;
import app.model3.ItemScreen;
import app.player.MenuPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a flavor for a loaded flavor node from the flavors the session provides.
 */
public final class OptionPickerController extends ItemScreen implements ColorController.PreFilter, ColorController.ItemListener {
    public FlavorAction flavorAction;
    public final UserSessionApi session;
    public final MenuPresenter presenter;

    public OptionPickerController(ScreenContext app, UserSessionApi session, MenuPresenter presenter) {
        super(app);
        this.session = session;
        this.presenter = presenter;
        // Registers itself as both the filter and the item listener of the presenter.
        presenter.filterListener = this;
        presenter.itemListener = this;
    }

    @Override
    public boolean onPrepare(ColorController list, List selections, ArrayAdapter adapter) {
        FlavorList flavors = this.session.getCallback();
        // The list is rebuilt in full from the session; the given selections and adapter are not
        // used. A null flavor list gives an empty list.
        ArrayList payload = new ArrayList();
        if (flavors != null) {
            for (NamedDimension item : flavors.getFlavors()) {
                // Shown as "name (dimension)", while the stored value is the bare name.
                LabelItem label = new LabelItem(item.getName(), item.getName() + " (" + item.getDimension() + ")");
                label.value = item.getName();
                payload.add(label);
            }
        }
        list.setItems(payload);
        return false;
    }

    @Override
    public void onDone() {
        this.flavorAction = null;
        this.presenter.reset();
    }

    @Override
    public Action getItem() {
        return this.flavorAction;
    }

    @Override
    public void onItemLoaded(Action node) {
        // 26: flavor node
        if (node.getType() == 26) {
            // Nodes of any other type are ignored, and the previously loaded flavor node stays
            // current.
            this.flavorAction = (FlavorAction) node;
            this.presenter.setFlavor(this.flavorAction.getFlavor());
        }
    }

    @Override
    public void onItemSelected(int index, Object selection) {
        FlavorAction action = this.flavorAction;
        // Selections are ignored until a flavor node has loaded, and whenever the selection is not
        // a LabelItem.
        if (action == null || !(selection instanceof LabelItem)) return;
        LabelItem label = (LabelItem) selection;
        // A null label value is stored as the text "null", because String.valueOf is used.
        action.setFlavor(String.valueOf(label.value));
        // The presenter gets the flavor read back from the action, so it shows what the action
        // actually holds.
        String flavor = this.flavorAction.getFlavor();
        this.presenter.setFlavor(flavor);
        notifyChanged(105);
    }
}
