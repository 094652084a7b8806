/*
 * Presents a list of action rows. The constructor subscribes to a listener and to three navigator
 * feeds, and onDone undoes all of this and nulls the navigator, so nothing that uses the navigator
 * may run afterwards. Two collections are kept. Add events, removeItems, replaceItems and reload
 * work on items. setRows installs rows, clearSelection empties them, and getItemList and the
 * removable and movable checks read them. Row clicks and loadItemAt map a type to an opcode and
 * post it as an action or as navigation, with instanceId in the bundle.
 */
package app.model3;

import android.view.View;

import app.action.Action;

import app.api2.UserSessionApi;

import app.attributes.AttributeBundle;

import app.attributes.OpcodeMapper;

import app.billing.ui.BitFlags;

import app.capture.listener.ActionSheet;

import app.capture.listener.PlaybackController;

import app.capture2.ScanSession;

import app.node.ContainerNode;

import app.screen.ErrorView;

import app.dialog.DialogInfo;

import app.listitem.ValueListItem;

import app.logger.DialogResult;

import app.logger.EventListener;

import app.event.ItemEvent;

import app.logging.Logger2;

import app.macro.ui.ConfirmClickListener;

import app.nodes.NodeFactory;

import app.core.ActionDispatcher;

import app.core.CallbackDispatcher;

import app.subscription.AdSubscription;

import app.task.TaskDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public abstract class ListPresenter extends ItemScreen implements EventListener {
    public final PlaybackController cache;
    public final ActionSheet pagingHelper;

    /**
     * A random UUID made once per instance; it keys the listener subscription and goes into every
     * bundle built by AttributeBundle.ofOpcode.
     */
    public final String instanceId;

    public NodeFactory itemRepository;

    /**
     * A raw list of RowItem objects; add events append to it, removeItems and replaceItems edit
     * it, reload filters it, and getItems returns it.
     */
    public ArrayList items;

    /**
     * Rows installed by setRows, kept apart from items.
     */
    public List<RowItem> rows;

    public Logger2 listener;
    public UserSessionApi navigator;
    public RowItem focusedRow;
    /**
     * The row opened by the last click or by loadItemAt; onEvent releases and clears it when a
     * dialog result arrives.
     */
    public RowItem selectedRow;

    public int selectedIndex;

    public abstract ContainerNode createFilter();

    public abstract String getItemKey();

    /**
     * isThrottled is called with a span and an index: (700, 1) for row clicks, (700, 2) for onStop
     * and (500, 3) for confirmDelete.
     */
    public final BitFlags throttle;

    public AdSubscription changedSubscription;
    public AdSubscription addedSubscription;
    public AdSubscription removedSubscription;

    public List<RowItem> getItems() {
        return items;
    }

    public List<Integer> getSelectedIds() {
        return null;
    }

    public ScanSession getHeader() {
        return null;
    }

    /**
     * Builds a fresh list of each row's value cast to Action; when rows is null the result is an
     * empty list, not null.
     */
    public final ArrayList getItemList() {
        ArrayList list = new ArrayList();
        if (rows == null) {
            return list;
        }
        for (RowItem presenter : rows) {
            list.add((Action) presenter.getValue());
        }
        return list;
    }

    public final boolean hasRemovable() {
        // Both checks short-circuit when there are no rows, so the cache never sees a null or
        // empty list.
        return hasRows() && cache.containsRemovable(rows);
    }

    public final boolean hasMovable() {
        return hasRows() && cache.containsMovable(rows);
    }

    public final boolean hasRows() {
        return rows != null && rows.size() > 0;
    }

    public final void notifyItemsChanged() {
        dispatchUpdate(145);
    }

    /**
     * Five field updates in a fixed order; reload, setRows and onRetryClick use this to refresh
     * their bound fields.
     */
    public final void refreshState() {
        dispatchUpdate(120);
        dispatchUpdate(39);
        dispatchUpdate(34);
        dispatchUpdate(40);
        dispatchUpdate(30);
    }

    /**
     * On the not-ready path, the event is taken only when the language equals the item key, and a
     * change is dispatched. The cache path below also dispatches a change after adding the row.
     */
    public void onItemAdded(ItemEvent event) {
        if(navigator.isReady()) {
            onItemAddedFromCache(event);
        } else {
            if (Objects.equals(navigator.getLanguage(), getItemKey())) {
                onItemBound(event.action);
                items.add(createRow(event.action));
                notifyItemsChanged();
            }
        }
    }

    public void onItemAddedFromCache(ItemEvent event) {
        // On this path, type 12 actions never become rows, and a missing request builder or a
        // label other than getItemKey also drops the event.
        if(event.action.getType() == 12) {
            return;
        }

        if (navigator.getRequestBuilder() == null) {
            return;
        }

        if (!Objects.equals(navigator.getRequestBuilder().label, getItemKey())) {
            return;
        }

        Action value = event.action;

        onItemBound(value);
        items.add(createRow(value));
        notifyItemsChanged();
    }

    public void onItemBound(Action action) {

    }

    /**
     * Needs onDone not to have run yet, since onDone nulls both itemRepository and navigator.
     */
    public RowItem createRow(Action action) {
        return itemRepository.createHandler(action, navigator.getSessionState());
    }

    public void onStop() {
        if (throttle.isThrottled(700L, 2)) {
            return;
        }
        onStart();
    }

    public void onStart() {
    }

    public void onResume() {
        reload();
    }

    public ListPresenter(ErrorView dialogs, final UserSessionApi navigator,
                          final NodeFactory arenas, Logger2 ls, PlaybackController ll, ActionSheet loadMore) {
        super(dialogs);
        instanceId = UUID.randomUUID().toString();
        System.currentTimeMillis();

        items = new ArrayList();
        itemRepository = arenas;

        listener = ls;
        this.navigator = navigator;

        cache = ll;
        pagingHelper = loadMore;
        throttle = new BitFlags(3, false);
        // The paging helper is optional; when present it is attached here and detached in onDone.
        if (pagingHelper != null) {
            pagingHelper.attach(this);
        }
        subscribeToEvents();
    }

    public boolean onRowAttached(RowItem rowItem) {
        // A throttled click still returns true, so it counts as handled even though nothing is
        // posted.
        if(throttle.isThrottled(700L, 1)) {
            return true;
        }

        if (rowItem instanceof ValueListItem) {
            ValueListItem valueItem = (ValueListItem) rowItem;
            // For example, a type mapping to 155 is posted as an action, one mapping to 42 as
            // navigation, and one mapping to 0 is consumed with nothing posted; a row that is not
            // a ValueListItem throws.
            int targetCode = OpcodeMapper.opcodeFor(valueItem.value.getType(), false);

            if(targetCode == 0) {
                return true;
            }

            // codes 150..160 go out as actions, the rest as navigation
            boolean actionable = targetCode >= 150 && targetCode <= 160;

            if(actionable) {
                postAction(targetCode,
                        AttributeBundle.ofOpcode(targetCode, valueItem.value, instanceId));
            } else {
                postNavigation(targetCode ,
                        AttributeBundle.ofOpcode(targetCode, valueItem.value, instanceId));

            }
            selectedRow = rowItem;
        } else {
            throw new RuntimeException();
        }
        return true;
    }

    public void logout() {
        navigator.signOut();
    }

    public void onRetryClick(View view) {
        // Does nothing unless the cache has pending work; after the flush, the state and item
        // fields are refreshed.
        if (!cache.hasPending()) {
            return;
        }
        cache.flushPending();
        refreshState();
        notifyItemsChanged();
    }

    public final void reload() {
        // The item key becomes the user agent before items are filtered with a fresh filter from
        // createFilter.
        navigator.setUserAgent(getItemKey());
        cache.applyFilter(items, createFilter());
        refreshState();
    }

    public final void setSelectedIndex(final int selection) {
        // Equal values return early, so update 268 fires only on a change; clearSelection passes
        // -1 for no selection.
        if (selectedIndex == selection) {
            return;
        }
        selectedIndex = selection;
        dispatchUpdate(268);
    }

    @Override
    public void applyArguments(AttributeBundle args) {
        // Pushes the current rows to the session even when args is null; null args then run
        // onResume, which reloads.
        UserSessionApi session = navigator;
        if (session != null) {
            session.appendItems(getItemList());
        }
        if (args == null) {
            onResume();
            return;
        }
        Object value = args.get(1);
        if (!(value instanceof Action)) {
            return;
        }
        onItemLoaded((Action) value);
        // Key 19 skips the reload after the item is loaded; a bundle without an action under key 1
        // skips both steps.
        if (args.hasKey(19)) {
            return;
        }
        reload();
    }

    public final void setFocusedRow(final RowItem rowItem) {
        if (focusedRow == rowItem) {
            return;
        }
        focusedRow = rowItem;
        dispatchUpdate(269);
    }

    public final void setRows(List<RowItem> newRows) {
        rows = newRows;
        navigator.appendItems(getItemList());
        refreshState();
    }

    public void subscribeToEvents() {
        // Each feed gets a dispatcher with its own code (28, 25, 27) bound to this presenter; the
        // returned subscriptions are kept so that onDone can pass them back.
        listener.subscribe(instanceId, this);
        addedSubscription = navigator.fetchQueue(new ActionDispatcher(28, this));
        removedSubscription = navigator.fetchStream(new TaskDispatcher(25, this));
        changedSubscription = navigator.fetchPage(new CallbackDispatcher(27, this));
    }

    @Override
    public void onDone() {
        // Order: unsubscribe, detach paging, pass each non-null subscription to
        // navigator.bindView, call navigator.retry, then drop references.
        listener.unsubscribe(instanceId, this);
        listener  = null;

        if(pagingHelper != null) {
            pagingHelper.detach();
        }
        if(addedSubscription != null) {
            navigator.bindView(addedSubscription);
            addedSubscription = null;
        }
        if(removedSubscription != null) {
            navigator.bindView(removedSubscription);
            removedSubscription = null;
        }
        if(changedSubscription != null) {
            navigator.bindView(changedSubscription);
            changedSubscription = null;
        }

        navigator.retry();
        navigator = null;
        itemRepository = null;
        selectedRow = null;
    }
    /*
     * Event Handlers
     */
    @Override
    public boolean onEvent(Object token, DialogResult event) {
        // Any dialog result releases the pending row once and clears it; the event is not read and
        // the method always returns true.
        RowItem rowItem = selectedRow;
        if(rowItem != null) {
            rowItem.release();
            selectedRow = null;
        }
        return true;
    }

    public final void confirmDelete() {
        if (!hasRows()) {
            return;
        }
        // Needs rows and a free throttle index 3; the dialog is shown only while eventSink is set,
        // with ConfirmClickListener code 4 on confirm.
        if (throttle.isThrottled(500L, 3)) {
            return;
        }

        System.currentTimeMillis();
        DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
        builder.messageRes = 2131952997;
        builder.cancelListener = new DialogInfo.EmptyListener();
        builder.confirmTextRes = 2131953217;
        builder.confirmListener = new ConfirmClickListener(4, this);
        DialogInfo info = new DialogInfo(builder);
        ErrorView sink = eventSink;
        if (sink != null) {
            sink.show(info);
        }
    }

    public final void removeItems(List<Action> toRemove) {
        Objects.requireNonNull(items);

        // Matches by action id through a map, so duplicate ids in toRemove collapse and each row
        // costs one lookup.
        HashMap<String, Action> removeLookup = new HashMap<>();

        for (Action action : toRemove) {
            removeLookup.put(action.getId(), action);
        }

        Iterator<RowItem> presenterIterator = items.iterator();
        while (presenterIterator.hasNext()) {
            RowItem rowItem = presenterIterator.next();

            Action itemUsed = (Action) rowItem.getValue();
            if (removeLookup.containsKey(itemUsed.getId())) {
                presenterIterator.remove();
            }
        }
        notifyItemsChanged();
    }

    public final void replaceItems(List<? extends Action > updateItems) {
        // A null argument throws before anything changes; otherwise items is rebuilt in the given
        // order, one row per action.
        Objects.requireNonNull(updateItems);
        if (items == null) {
            items = new ArrayList();
        }
        items.clear();

        for (Action action : updateItems) {
            items.add(createRow(action));
        }
        notifyItemsChanged();
    }

    @Override
    public final void clearResult() {
        postResult(null);
    }

    /**
     * Overridden as empty, so here toggling neither flips toggled nor dispatches update 82.
     */
    @Override
    public void toggleFlag() {
    }

    public final void loadItemAt(int targetCode) {
        // The check for -1 comes first. Any other code creates the action and adds headers before
        // mapping, so the action is built even when the mapped code is 0 or 160 and nothing is
        // posted.
        if(targetCode == -1) {
            return;
        }
        Action requestValue = itemRepository
                .createAction(targetCode, navigator.getSyncState(), navigator.getSession());
        navigator.addHeaders(requestValue);

        targetCode = OpcodeMapper.opcodeFor(targetCode, true);

        if(targetCode == 0 || targetCode == 160) {
            return;
        }

        // Because 160 has already returned, only 150 to 159 are posted as actions; the last item
        // row then becomes selectedRow.
        boolean actionable = targetCode >= 150 && targetCode <= 160;

        if(actionable) {
            postAction(targetCode, AttributeBundle.ofOpcode(targetCode,
                    requestValue, instanceId));
            if(getItems() != null && getItems().size() > 0) {
                selectedRow = getItems().get(getItems().size() - 1);
            }
        } else {
            postNavigation(targetCode, AttributeBundle.ofOpcode(targetCode, requestValue, instanceId));
        }
    }

    public void onRefresh() {
    }

    public final void clearSelection() {
        List<RowItem> list = rows;
        // Each row has auto-off turned off and is released before the list is cleared, then focus
        // resets to null and selection to -1.
        if (list != null && list.size() != 0) {
            for (RowItem rowItem : rows) {
                rowItem.setAutoOff(false);
                rowItem.release();
            }
            rows.clear();
            setFocusedRow(null);
            setSelectedIndex(-1);
        }
    }
}
