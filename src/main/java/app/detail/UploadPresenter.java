/*
 * List presenter for one record resource. onItemLoaded binds a type-14 action, looks up its group
 * record and lists that record's children. toggleFlag posts navigation 56 with the resource.
 * onDone first starts a RecordTask for the bound record through FlowUtils, then clears the
 * resource and record. The uploading flag lets startUpload run at most once per instance.
 */
package app.detail;

import java.util.Arrays;
import java.util.List;

import app.screen.ScreenContext;
import app.logging.Logger2;
import app.action.Action;
import app.action.ResourceAction;
import app.api2.UserSessionApi;
import app.capture.ItemListPresenter;
import app.capture.listener.Router;
import app.fileutil.ResourceStorage;
import app.model3.ListPresenter;
import app.model8.GroupRecord;
import app.nodes.NodeFactory;
import app.task.TaskDispatcher;
import app.ui2.TaskRunnable;
import app.work.RecordTask;
import app.attributes.AttributeBundle;
import app.attributes.FlowUtils;
import image.zoom.DecodedResource;
import app.node.ContainerNode;

public final class UploadPresenter extends ListPresenter {
    public final DecodedResource uploadTask;
    public final ResourceStorage repository;
    public ResourceAction resource;
    public GroupRecord recordInfo;
    public boolean uploading;

    public UploadPresenter(ScreenContext context, UserSessionApi app, NodeFactory factory,
                           Logger2 logger, final Router router, DecodedResource uploadTask,
                           ResourceStorage repository, ItemListPresenter itemController) {

        super(context, app, factory, logger, router, itemController);

        this.repository = repository;
        this.uploadTask = uploadTask;
    }

    @Override
    public final List<Integer> getSelectedIds() {
        // Returns a new fixed-size list on each call.
        return Arrays.asList(2, 1, 8);
    }

    @Override
    public final void toggleFlag() {
        postNavigation(56, AttributeBundle.ofOpcode(56, resource, null));
    }

    @Override
    public final CharSequence getItemTitleText() {
        return resource == null ? null : resource.getResourceName();
    }

    @Override
    public final ContainerNode createFilter() {
        return recordInfo;
    }

    @Override
    public final void onItemLoaded(Action buttonParam) {
        if (buttonParam.getType() != 14)
            return;

        this.resource = (ResourceAction) buttonParam;

        this.recordInfo = navigator.getInterceptor(resource.getResourceId());

        // When the lookup returns null, the list keeps its previous rows, but refreshState still
        // runs.
        if (recordInfo != null)
            replaceItems(recordInfo.getChildren());

        refreshState();
    }

    @Override
    public final void onDone() {
        // Must come before the fields are set to null, because the task is built from recordInfo
        // as it stands at this moment.
        startUpload();
        this.resource = null;
        this.recordInfo = null;
        super.onDone();
    }

    public final void startUpload() {
        // uploading is never set back to false, so a second onDone or a direct call does nothing.
        if (uploading) return;
        uploading = true;
        // recordInfo is passed as is and can be null when no record was found or nothing was
        // loaded.
        FlowUtils.subscribeAndObserve(new RecordTask(this, navigator, recordInfo, 1),
                        new TaskRunnable(4, this),
                        new TaskDispatcher(24, this)

                );
    }

    /**
     * Requires a bound resource; before onItemLoaded it throws NullPointerException.
     */
    @Override
    public final String getItemKey() {
        return resource.getResourceId();
    }
}
