/*
 * Builds the rows of list screens: fixed menu rows with an icon, a string label and a click
 * listener, and rows that wrap items, conditions and actions from the data model. Menu rows come
 * from the static createItem. The other factories give each row a fresh id from idCounter and hand
 * it the shared icon loader and formatter, picking the row class by the model's type code.
 * ClickAction and RefreshAction hold the screen they act on and an integer selecting what a click
 * does.
 */
package app.format;

import app.api2.ResultListener;
import app.capture.listener.ImageLoader;
import app.capture.listener.LogFormatter;
import app.capture.listener.ItemSource;
import app.capture.listener.ListItemFactory;
import app.base.BaseController;
import app.core.ListController;
import app.core.MultiCallback;
import app.core.RetryListener;
import app.core.SessionPresenter;
import app.core.ToggleListener;
import app.contract.RawItemList;
import app.data.DeviceInfo;
import app.listitem.BaseListItem;
import app.listitem.ClickableStateItem;
import app.listitem.IconListItem;
import app.listitem.LinkListItem;
import app.listitem.StateListItem;
import app.listitem.TextListItem;
import app.listitem.TypedListItem;
import app.model.ItemIndex;
import app.model3.RowItem;
import app.model5.Action;
import app.model5.Condition;
import app.notes.TextLineItem;
import app.preset.Preset;
import app.settings.model.InfoHolder;

import app.tags.ItemTag;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class ActionMenuFactory implements ListItemFactory, ItemSource {

    /**
     * Shared by all factory methods; the first id handed out is 1, and ids keep rising for the
     * factory's life, including across threads, since incrementAndGet is atomic.
     */
    public final AtomicLong idCounter = new AtomicLong();
    public final ImageLoader iconProvider;
    public final LogFormatter formatter;
    public final DeviceInfo deviceInfo;

    public ActionMenuFactory(ImageLoader iconProvider, LogFormatter formatter, DeviceInfo deviceInfo) {
        this.iconProvider = iconProvider;
        this.formatter = formatter;
        this.deviceInfo = deviceInfo;
    }

    /**
     * Static, so it needs no factory state; the listener is stored on the row and receives its
     * click result.
     */
    public static StateListItem createItem(int iconRes, String label, ResultListener callback) {
        final StateListItem item = new StateListItem(iconRes, label);
        item.rowListener = callback;
        return item;
    }

    @Override
    public ArrayList createStates(final SessionPresenter fragment, final boolean isCurrentTrack) {
        final Resources res = deviceInfo.resources;
        final ArrayList items = new ArrayList();

        // The current track gets two rows (a RefreshAction of kind 0, then the closing row added
        // below); any other track gets five, in the order added.
        if (isCurrentTrack) {
            items.add(createItem(2131230903,
                res.getString(2131951701),
                new RefreshAction(fragment, 0)));
        } else {
        	items.add(createItem(2131230988,
                res.getString(2131951753),
                new ToggleListener(fragment, 1)));

            items.add(createItem(2131231065,
            	res.getString(2131951779),
                new RetryListener(fragment, 1)));
            
            items.add(createItem(2131231079,
                res.getString(2131953158),
                new RefreshAction(fragment, 1)));

            items.add(createItem(2131231042,
                res.getString(2131953083),
                new ToggleListener(fragment, 2)));
        }

        // Added after both branches, so it is always the last row.
        items.add(createItem(2131230947,
            res.getString(2131953026),
            new RetryListener(fragment, 2)));

        return items;
    }

    @Override
    public ClickableStateItem createClickable(Preset spec) {
        // Icon and label are both looked up by the preset's id, so presets sharing an id share
        // both.
        final ClickableStateItem item = new ClickableStateItem(
            formatter.getIconRes(spec.getId()), formatter.getLabel(spec.getId()));
        item.spec = spec;
        return item;
    }

    @Override
    public IconListItem createIcon(TextLineItem playlist, MultiCallback callback, ItemIndex index) {
        final IconListItem item = new IconListItem(idCounter.incrementAndGet(), playlist, index, iconProvider, formatter);
        item.rowListener = callback;

        // Both flags are set before the row is returned, so the row starts out pinned and hidden.
        final ItemTag stateHolder = item.rowCache;
        stateHolder.pinned = true;
        stateHolder.hidden = true;

        return item;
    }

    @Override
    public TextListItem createText(TextLineItem action, ResultListener callback, ItemIndex index) {
        final TextListItem item = new TextListItem(idCounter.incrementAndGet(), action, index, iconProvider, formatter);
        item.rowListener = callback;

        // Same pinned and hidden setup as createIcon, applied after attaching the listener.
        final ItemTag stateHolder = item.rowCache;
        stateHolder.pinned = true;
        stateHolder.hidden = true;

        return item;
    }

    @Override
    public BaseListItem createCondition(ItemIndex index, Condition action) {
        // Types 100, 101 and 104 get a typed row, 100000 a link row that takes the device info
        // instead of the loader and formatter, and anything else a text row; each consumes one id.
        switch (action.defaultConditionType()) {
            case 100:
            case 101:
            case 104:
                return new TypedListItem(idCounter.incrementAndGet(), action, index, iconProvider, formatter);

            case 100000:
                return new LinkListItem(idCounter.incrementAndGet(), action, index, deviceInfo);

            default:
                return new TextListItem(idCounter.incrementAndGet(), action, index, iconProvider, formatter);
        }
    }

    @Override
    public BaseListItem createAction(ItemIndex index, Action action) {
        switch (action.defaultActionType()) {
            case 101:
            case 103:
                return new TypedListItem(idCounter.incrementAndGet(), action, index, iconProvider, formatter);

            // Type 100000 is read as a list: the row is built from its first element, or from
            // InfoHolder.create() when the list is empty or that element is null. The recursion
            // itself consumes no id; only the final row does.
            case 100000:
                final RawItemList list = (RawItemList) action;
                if (list.size() == 0) {
                    return createAction(index, InfoHolder.create());
                }

                final Action optionName = (Action) list.getAt(0);
                if (optionName == null) {
                    return createAction(index, InfoHolder.create());
                }

                return createAction(index, optionName);

            default:
                return new TextListItem(idCounter.incrementAndGet(), action, index, iconProvider, formatter);
        }
    }

    /** A list screen's first rows: those of its menu. */
    @Override
    public ArrayList createItems(BaseController controller) {
        // The cast throws ClassCastException if the controller isn't a ListController.
        return createList((ListController) controller);
    }

    @Override
    public ArrayList createList(final ListController owner) {
        final Resources res = deviceInfo.resources;
        final ArrayList items = new ArrayList();

        // Four rows whose ClickAction ids are 226, 205, 204 and 203; the last three share one
        // icon.
        items.add(createItem(2131231077,
            res.getString(2131953387),
            new ClickAction(owner, 226)
        ));

        items.add(createItem(2131231088,
            res.getString(2131951726),
            new ClickAction(owner, 205)
        ));

        items.add(createItem(2131231088,
            res.getString(2131951766),
            new ClickAction(owner, 204)
        ));

        items.add(createItem(2131231088,
            res.getString(2131951772),
            new ClickAction(owner, 203)
        ));

        return items;
    }

    /**
     * Click listener for the list menu: id 226 is posted to the controller, and every other id is
     * used as a navigation target.
     */
    public static final class ClickAction implements ResultListener {
    	
        public final ListController owner;
        public final int actionId;

        public ClickAction(ListController owner, int actionId) 
        {
            this.owner = owner;
            this.actionId = actionId;
        }

        @Override
        public void onResult(RowItem v) {
        	final ListController fragment = owner;
            // The list's rows share the guard's first slot for 700 ms (its three slots can't be
            // keyed by a screen id). A throttled click does nothing.
            if (!fragment.gate.isThrottled(
                700L,
                0)) {
                if (actionId == 226) {
                    fragment.postAction(this.actionId, null);
                } else {
                    fragment.navigator.navigate(this.actionId, null);
                }
            }
        }
    }
}
