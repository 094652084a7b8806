/*
 * A paged controller over the session's job list. getDataSource supplies that list, or null when
 * no config is loaded. buildEntry turns each entry into a row: it casts the entry to Group2, binds
 * the list in a mode-0 CallbackHandler and delegates to rowBuilder. When an item loads, its group
 * is wrapped in a mode-1 SwitchAction and passed to getInfoPanel. The label, sort key and tag are
 * read from device resources.
 */
package app.core;

import app.api2.UserSessionApi;
import app.base.PagedController;
import app.capture.listener.ItemSource;
import app.check.ScreenStack;
import action.queue.SwitchAction;
import app.config2.AppConfig;
import app.contract.ItemList;
import app.data.DeviceInfo;
import app.screen.ErrorView;
import app.logging.Logger2;
import app.model.ItemIndex;
import app.model3.RowItem;
import app.model5.Action;
import app.nodes.ActionRunner;
import app.store.Group2;
import app.ui2.BaseListPresenter;
import app.ui2.MessageFactory;
import app.ui2.RequestRouter;
import app.ui2.StateFiller;

public final class ItemListPresenter extends PagedController {

    /** Builds a group's row with its binding (a menu factory's createTrackItem). */
    public interface RowBuilder {
        RowItem build(Group2 group, CallbackHandler binding, ItemIndex index);
    }

    /** Set by whoever builds the presenter, before its rows are loaded. */
    public RowBuilder rowBuilder;

    public ItemListPresenter(ErrorView errorView, Logger2 logger, UserSessionApi apiSession,
                             ScreenStack screenStack, ItemSource itemSource, BaseListPresenter listPresenter,
                             DeviceInfo deviceInfo, MessageFactory messageFactory, StateFiller stateFiller,
                             RequestRouter requestRouter, ActionRunner actionRunner) {
        super(errorView, logger, apiSession, screenStack, itemSource, listPresenter, deviceInfo,
                messageFactory, stateFiller, requestRouter, actionRunner);
    }

    public ItemListPresenter() {
        super(unavailable(), null, null, null, null,
                null, null, null, null, null, null);
    }

    // Not meant to be used; always fails before the superclass is set up.
    private static ErrorView unavailable() {
        throw new NullPointerException();
    }

    @Override
    public final RowItem buildEntry(ItemIndex index, Action action, ItemList list) {
        // The cast relies on every entry being a Group2, which matches the ItemList<Group2> that
        // getDataSource returns.
        Group2 group = (Group2) action;
        CallbackHandler binding = new CallbackHandler(this, 0, list);
        return this.rowBuilder.build(group, binding, index);
    }

    @Override
    public final Object createDialogPayload() {
        // The list opens no dialog of its own, as ListController.
        return null;
    }

    @Override
    public final int getRequestCode() {
        // The same code AlternateOptionListPresenter passes to NodeUtils.ofType.
        return 100002;
    }

    @Override
    public final String getSortKey() {
        return this.resolver2.resources.getString(2131951759);
    }

    @Override
    public final String getTag() {
        DeviceInfo deviceInfo = this.resolver2;
        // The first resource is used as a format string, and its single argument is the same
        // string getLabel returns.
        return String.format(deviceInfo.resources.getString(2131951851), deviceInfo.resources.getString(2131951749));
    }

    @Override
    public final ItemList<Group2> getDataSource() {
        AppConfig app = this.session.getConfig();
        // With no config loaded there is no job list, so null is returned rather than an empty
        // list.
        if(app == null) {
            return null;
        }

        return app.getJobList();
    }

    @Override
    public final String getLabel() {
        return this.resolver2.resources.getString(2131951749);
    }

    @Override
    public final void onItemLoaded(Action action) {
        Group2 item = (Group2) action;
        // The SwitchAction is built from the session, mode 1 and the loaded group.
        this.getInfoPanel(new SwitchAction(this.session, 1, item));
    }
}
