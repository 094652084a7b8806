/*
 * Item screen for a record resource. onItemLoaded accepts type-14 actions whose resource type is
 * RECORD, looks up their group record by resource id and hands the resource to the settings
 * controller as its frame. The controller calls back through the Listener methods, which show a
 * message or send change notifications. onDone cancels pending jobs, clears the controller's task
 * queue and detaches this object as listener.
 */
package app.detail;

import app.screen.ScreenContext;
import app.action.Action;
import app.action.ResourceAction;
import app.api2.UserSessionApi;
import app.capture2.CaptureSettingsController;
import app.model3.ItemScreen;
import app.model7.MediaType;
import app.model8.GroupRecord;
import app.job.CancelableJob;

public final class RecordDetailPresenter extends ItemScreen implements CaptureSettingsController.Listener {
    public final UserSessionApi app;
    public final CancelableJob disposables = new CancelableJob();
    public final CaptureSettingsController view;
    public GroupRecord recordSource;
    public ResourceAction resource;

    public RecordDetailPresenter(ScreenContext context, UserSessionApi app, CaptureSettingsController view) {
        super(context);
        this.app = app;
        this.view = view;
        view.listener = this;
    }

    @Override
    public final CharSequence getItemTitleText() {
        return this.resource == null ? null : this.resource.getResourceName();
    }

    @Override
    public final void onDone() {
        disposables.cancel();
        this.view.taskQueue.clear();
        this.view.listener = null;
    }

    @Override
    public final void onDismiss() {
        showMessage(2131952223);
    }

    @Override
    public final void onRetry() {
        notifyChanged(249);
    }

    @Override
    public final void onFinish() {
        notifyChanged(319);
    }

    @Override
    public final void onItemLoaded(Action buttonViewParam) {
        // Wrong action types and non-record resources both return early, leaving the fields from
        // any earlier load unchanged.
        if (buttonViewParam.getType() != 14) {
            return;
        }

        ResourceAction buttonParam = (ResourceAction) buttonViewParam;

        if (buttonParam.getResourceType() != MediaType.RECORD) {
            return;
        }

        this.resource = buttonParam;

        this.recordSource = this.app.getInterceptor(resource.getResourceId());

        // The controller sees only the resource. recordSource stays local to this presenter.
        this.view.frame = this.resource;
    }
}
