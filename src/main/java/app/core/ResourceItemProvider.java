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
import app.settings.model.AliasSetting;
import app.ui2.BaseListPresenter;
import app.ui2.MessageFactory;
import app.ui2.RequestRouter;
import app.ui2.StateFiller;

/**
 * Paged list over the config's update list, the macro's scripts (screen 212, which
 * OptionListPresenter opens as ItemListPresenter's list is opened for the jobs). Adding one makes
 * a new script (MessageFactory code 100001) and makes it the current node.
 */
public final class ResourceItemProvider extends PagedController<AliasSetting> {

    /** Builds a script's row with its binding (a menu factory's createAction). */
    public interface RowBuilder {
        RowItem build(AliasSetting script, CallbackHandler binding, ItemIndex index);
    }

    /** Set by whoever builds the presenter, before its rows are loaded. */
    public RowBuilder rowBuilder;

    public ResourceItemProvider(ErrorView errorView, Logger2 logger, UserSessionApi apiSession,
                                ScreenStack screenStack, ItemSource itemSource, BaseListPresenter listPresenter,
                                DeviceInfo deviceInfo, MessageFactory messageFactory, StateFiller stateFiller,
                                RequestRouter requestRouter, ActionRunner actionRunner) {
        super(errorView, logger, apiSession, screenStack, itemSource, listPresenter, deviceInfo,
                messageFactory, stateFiller, requestRouter, actionRunner);
    }

    @Override
    public RowItem buildEntry(ItemIndex index, Action action, ItemList list) {
        // A tap on the row opens it as ItemListPresenter's rows do (CallbackHandler mode 0).
        return this.rowBuilder.build((AliasSetting) action, new CallbackHandler(this, 0, list), index);
    }

    @Override
    public int getRequestCode() {
        // The code MessageFactory makes a script (AliasSetting) for.
        return 100001;
    }

    @Override
    public String getSortKey() {
        return this.resolver2.resources.getString(2131951759);
    }

    @Override
    public String getTag() {
        DeviceInfo deviceInfo = this.resolver2;
        return String.format(deviceInfo.resources.getString(2131951851), deviceInfo.resources.getString(2131951722));
    }

    @Override
    public ItemList<AliasSetting> getDataSource() {
        AppConfig app = this.session.getConfig();
        return app == null ? null : app.getUpdateList();
    }

    @Override
    public String getLabel() {
        return this.resolver2.resources.getString(2131951722);
    }

    @Override
    public void onItemLoaded(AliasSetting script) {
        this.getInfoPanel(new SwitchAction(this.session, 1, script));
    }
}
