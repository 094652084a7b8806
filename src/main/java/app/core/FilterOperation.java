package app.core;

import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.base.PagedController;
import app.capture.listener.ItemSource;
import app.check.ScreenStack;
import app.config2.AppConfig;
import app.contract.ItemList;
import app.data.DeviceInfo;
import app.logging.Logger2;
import app.model.ItemIndex;
import app.model3.RowItem;
import app.model5.ValueAction;
import app.nodes.ActionRunner;
import app.screen.ErrorView;
import app.store.Group2;
import app.ui2.BaseListPresenter;
import app.ui2.MessageFactory;
import app.ui2.RequestRouter;
import app.ui2.StateFiller;

/**
 * The variables list of screen 214 (a settings card), a paged list as the jobs' (211) and the
 * scripts' (212): the macro's own variables, or, opened from a job's option list (argument 29, the
 * job's id), that job's variables, found first as ItemIndex finds them. The card shows its lock
 * button only when such a job names the filter; each toggle (FragmentClickListener kind 14,
 * property 319) switches between the job's variables and the macro's and reloads the list.
 */
public final class FilterOperation extends PagedController<ValueAction> {
    public final BaseListPresenter<RowItem> list;
    public String filterName;
    public boolean isLocked;
    /** The job named by the arguments; null when the screen was opened without one. */
    public Group2 job;

    /** Builds a variable's row with its binding (the menu factory's createAction). */
    public interface RowBuilder {
        RowItem build(ValueAction value, CallbackHandler binding, ItemIndex index);
    }

    /** Set by whoever builds the presenter, before its rows are loaded. */
    public RowBuilder rowBuilder;

    public FilterOperation(ErrorView errorView, Logger2 logger, UserSessionApi apiSession,
                           ScreenStack screenStack, ItemSource itemSource, BaseListPresenter<RowItem> list,
                           DeviceInfo deviceInfo, MessageFactory messageFactory, StateFiller stateFiller,
                           RequestRouter requestRouter, ActionRunner actionRunner) {
        super(errorView, logger, apiSession, screenStack, itemSource, list, deviceInfo,
                messageFactory, stateFiller, requestRouter, actionRunner);
        this.list = list;
    }

    @Override
    public void applyArguments(AttributeBundle arguments) {
        // The job is found before the base reloads the rows.
        String jobId = arguments == null ? null : arguments.getObject(29, String.class, null);
        AppConfig config = this.session.getConfig();
        this.job = null;
        if (jobId != null && config != null) {
            for (Group2 group : config.getJobs()) {
                if (group != null && jobId.equals(group.getId())) {
                    this.job = group;
                }
            }
        }
        this.filterName = this.job == null ? null : this.job.getLabel();
        this.isLocked = this.job != null;
        super.applyArguments(arguments);
    }

    @Override
    public ItemList<ValueAction> getDataSource() {
        if (this.isLocked && this.job != null) {
            return this.job.getEntries();
        }
        AppConfig config = this.session.getConfig();
        return config == null ? null : config.getValueList();
    }

    @Override
    public ItemIndex createContext() {
        // A job's rows resolve its own variables first.
        return new ItemIndex(this.session, this.isLocked ? this.job : null);
    }

    @Override
    public RowItem buildEntry(ItemIndex index, app.model5.Action action, ItemList list) {
        return this.rowBuilder.build((ValueAction) action, new CallbackHandler(this, 0, list), index);
    }

    @Override
    public int getRequestCode() {
        // A new variable is a text variable (StringSetting).
        return 802;
    }

    @Override
    public String getSortKey() {
        return this.resolver2.resources.getString(2131951759);
    }

    @Override
    public String getTag() {
        DeviceInfo deviceInfo = this.resolver2;
        return String.format(deviceInfo.resources.getString(2131951851), deviceInfo.resources.getString(com.obrimex.mobile.R.string.filter_operation_variable));
    }

    @Override
    public String getLabel() {
        if (this.isLocked && this.filterName != null) {
            return this.filterName;
        }
        return this.resolver2.resources.getString(com.obrimex.mobile.R.string.filter_operation_variables);
    }

    @Override
    public void onItemLoaded(ValueAction value) {
        // A variable is no node the editor switches to (as a job or a script is): the new row is all.
    }
}
