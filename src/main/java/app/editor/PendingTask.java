/*
 * Performs one of twelve background jobs chosen by kind, most of them reading or writing files and
 * records for the object in ctx1 using the value in ctx2. Branches that detect a failure throw a
 * bare Exception to report it to whoever runs the job. Kinds 10 and 11 come from the two typed
 * constructors; each rebuilds a cached list under a lock and writes it to disk as JSON.
 * SessionPresenter.onMessage uses kind 0 to save a new group before DeferredTask kind 0 registers
 * it.
 */
package app.editor;

import app.util4.Job;

import app.action.FindImageAction;
import app.action.ResourceAction;
import app.api.ApiClient;
import app.api2.SessionApi;
import app.attributes.ClassDescriptor;
import app.attributes.FlowUtils;
import app.attributes.ImageItem;
import app.capture2.CaptureSettingsController;
import app.capture2.MapPresenter;
import app.detail.EditorPresenter;
import app.loader.CapturePresenter;
import app.data.DeviceInfo;
import app.data.UpgradeEvent;
import app.data.model.ThreadEdit;
import app.filter.FilterItem;
import app.filter.FilterLoader;
import app.fileutil.ResourceStorage;
import app.model4.MacroRecord;
import app.model7.MediaType;
import app.model8.GroupRecord;
import app.util2.Utils2;

import db.Database;
import migration.Upgrader;
import overlay.StatusOverlay;
import app.data.store.MacroSummaryList;
import persisted.ReviewState;
import app.viewmodel2.PostViewModel;
import review.ReviewItemViewModel;
import review.ReviewListViewModel;
import app.screen.MainPresenter;
import timer.TimerEvent;
import timer.TimerViewModel;

import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;

import org.opencv.core.Mat;

public final class PendingTask implements Job {
    public final Object ctx1;
    public final Object ctx2;
    public final int kind;
    public PendingTask(final Object ctx1, final int kind, final Object ctx2)
    {
        this.kind = kind;
        this.ctx1 = ctx1;
        this.ctx2 = ctx2;
    }

    // Replaces the stored filter values and writes them to disk
    private final void saveFilters() {
        final FilterLoader loader = (FilterLoader) this.ctx1;
        final List<FilterItem> items = (List<FilterItem>) this.ctx2;
        synchronized (loader.lock) {
            loader.items.getItems().clear();
            for (final FilterItem item : items) {
                loader.items.getItems().add(item.summary);
            }
            final ResourceStorage storage = loader.loader;
            final MacroSummaryList state = loader.items;
            if (state != null) {
                try {
                    storage.fileWriter.writeText(new java.io.File(new java.io.File(storage.deviceInfo.filesDirPath, ResourceStorage.DATA_FOLDER), ResourceStorage.FILTER_CACHE_NAME).getAbsolutePath(), storage.serializer.converter.toJson(state));
                } catch (final Exception e) {
                    // saving is best effort
                }
            }
        }
    }

    @Override
    public final void run() throws Exception {
        // Only kinds 5 and 8 use these. renamed starts true and is set false on every failed path
        // of the rename.
        boolean renamed = true;
        int index = 0;
		switch (this.kind) {
            case 0:
            {
                final SessionPresenter p = (SessionPresenter)this.ctx1;
                final SessionApi session = p.session;
                // With no open macro the group is not saved, and the job still completes without
                // error.
                if (session.getSession() != null) {
                    final String path = session.getSession().getRelativePath();
                    p.paths.saveGroup(path, (GroupRecord)this.ctx2);
                }
                return;
            }
            case 1:
            {
                final CapturePresenter presenter = (CapturePresenter)this.ctx1;
                final MacroRecord record = presenter.host.getSession();
                // With no open macro, this throws NullPointerException before anything is written.
                Objects.requireNonNull(record);
                final String path = record.getRelativePath();
                final String name = presenter.session.getResourceName();
                final String format = presenter.session.getPerRef();
                final Mat image = (Mat)this.ctx2;
                final boolean saved = presenter.loader.saveImage(path, name, image, format);
                // The Mat is released once saveImage returns, whether it returned true or false,
                // so native memory is freed before the failure is thrown.
                image.release();
                if (!saved) {
                    throw new Exception();
                }
                return;
            }
            case 2:
            {
                final EditorPresenter vm = (EditorPresenter)this.ctx1;
                final MacroRecord record = vm.session.getSession();
                Objects.requireNonNull(record);
                final String path = record.getRelativePath();
                final ResourceAction action = (ResourceAction)this.ctx2;
                final String name = action.getResourceName();
                final String format = action.getPerRef();
                // The decoded bitmap and its label are set together from the same action.
                vm.templateBitmap = vm.imageProcessor.decodeImage(path, name, format);
                vm.templateLabel = action.getResourceName();
                return;
            }
            case 3:
            {
                final TextView view = ((StatusOverlay)this.ctx1).titleView;
                if (view != null) {
                    view.setText((String)this.ctx2);
                }
                return;
            }
            case 4:
            {
                final MapPresenter vm = (MapPresenter)this.ctx1;
                final FindImageAction action = ((ClassDescriptor.MemberDescriptor)this.ctx2).element;
                final DeviceInfo device = vm.context;
                final ImageItem target = FlowUtils.buildItem(action, device, vm.session, vm.settings);
                // When no item can be built, the result shows no icon and a fallback string from
                // the resources.
                if (target != null) {
                    vm.showResult(target.icon, target.label);
                } else {
                    vm.showResult(null, device.resources.getString(2131952162));
                }
                return;
            }
            case 5:
            {
                final CaptureSettingsController vm = (CaptureSettingsController)this.ctx1;
                final SessionApi session = vm.resultSink;
                final MacroRecord record = session.getSession();
                Objects.requireNonNull(record);
                final String path = record.getRelativePath();
                final ResourceAction action = vm.frame;
                final ResourceStorage paths = vm.context;
                // renames the action's file on disk, then the action itself
                done: {
                    // Labelled blocks steer the result: break done skips the renamed = false line,
                    // while break failed reaches it. A rename succeeds only if the old path is a
                    // regular file, nothing exists at the new path, and File.renameTo returns
                    // true. For example, renaming image "a" to "b" when "b" already exists leaves
                    // renamed false.
                    failed: {
                        final MediaType type;
                        try {
                            type = action.getResourceType();
                        } catch (final Exception e) {
                            break failed;
                        }
                        final String newName = (String)this.ctx2;
                        try {
                            final String oldPath;
                            final String newPath;
                            if (type == MediaType.IMAGE) {
                                oldPath = paths.getImagePath(path, action.getResourceName());
                                newPath = paths.getImagePath(path, newName);
                            } else {
                                // A resource type other than IMAGE or RECORD counts as a failed
                                // rename.
                                if (action.getResourceType() != MediaType.RECORD) {
                                    break failed;
                                }
                                oldPath = paths.getRecordPath(path, action.getResourceName());
                                newPath = paths.getRecordPath(path, newName);
                            }
                            final File file = new File(oldPath);
                            if (file.isFile()) {
                                final File renamedFile = new File(newPath);
                                if (!renamedFile.exists() && file.renameTo(renamedFile)) {
                                    action.setResourceName(newName);
                                    break done;
                                }
                            }
                        } catch (final Exception e) {
                            // handled as a failed rename below
                        }
                    }
                    renamed = false;
                }
                // Session state is saved only after a successful rename, so the stored name
                // matches the file on disk; a failed rename throws instead.
                if (renamed) {
                    paths.savePreferences(session.getSession().getRelativePath(), session.getState());
                }
                if (!renamed) {
                    throw new Exception();
                }
                return;
            }
            case 6:
                ((MainPresenter)this.ctx1).loaderCallbacks.writeData((String)this.ctx2);
                return;
            case 7:
            {
                final PostViewModel vm = (PostViewModel)this.ctx1;
                final ThreadEdit entry = (ThreadEdit)this.ctx2;
                final int id = entry.getId();
                final ApiClient dao = vm.apiClient;
                // a new entry has no id yet
                if (id == 0) {
                    // A null result from insertRecord is treated as a failed insert.
                    if (dao.insertRecord(entry) == null) {
                        throw new Exception();
                    }
                } else {
                    dao.saveRecord(entry);
                }
                return;
            }
            case 8:
            {
                final Upgrader upgrader = (Upgrader)this.ctx1;
                final int code = ((UpgradeEvent)this.ctx2).code;
                // Code 100 adds three rule providers, and code 10 invokes each database method
                // that passes the filter, with no arguments. Any other code does nothing.
                if (code != 10) {
                    if (code == 100) {
                        upgrader.rules().add(upgrader.first.get(), upgrader.second.get()).add(upgrader.third.get());
                    }
                } else {
                    final Database database;
                    final Upgrader.MethodQuery query = new Upgrader.MethodQuery((database = upgrader.database).getClass()).filter(upgrader.methodFilter.get());
                    final int count = query.size();
                    for (; index < count; index++) {
                        try {
                            ((Method)query.get(index).getValue()).invoke(database, (Object[])null);
                        } catch (final Exception e) {
                            // a failing method doesn't stop the remaining ones
                        }
                    }
                }
                return;
            }
            case 9:
            {
                final TimerViewModel vm = (TimerViewModel)this.ctx1;
                // The cast to int drops any fraction or high bits of the event value before the
                // display is updated.
                final int value = (int)((TimerEvent)this.ctx2).value;
                vm.display.update(value);
                return;
            }
            case 10:
                saveFilters();
                return;
            default:
            {
                // Kind 11, from the ReviewListViewModel constructor. It follows the same
                // rebuild-then-save pattern as saveFilters under vm.lock, collecting each item's
                // upload value and writing the review state file.
                final ReviewListViewModel vm = (ReviewListViewModel)this.ctx1;
                final List<ReviewItemViewModel> items = (List<ReviewItemViewModel>)this.ctx2;
                synchronized (vm.lock) {
                    vm.state.getValues().clear();
                    for (final ReviewItemViewModel item : items) {
                        vm.state.getValues().add(item.upload);
                    }
                    final ResourceStorage storage = vm.storage;
                    final ReviewState state = vm.state;
                    if (state != null) {
                        try {
                            storage.fileWriter.writeText(new File(new File(storage.deviceInfo.filesDirPath, ResourceStorage.DATA_FOLDER), ResourceStorage.REVIEW_STATE_FILE).getAbsolutePath(), storage.serializer.converter.toJson(state));
                        } catch (final Exception e) {
                            // saving is best effort
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Typed constructor for the filter save; kind 10 sends run() to saveFilters.
     */
    public PendingTask(final FilterLoader loader, final List items)
    {
        this.kind = 10;
        this.ctx1 = loader;
        this.ctx2 = items;
    }

    /**
     * Typed constructor for the review save; kind 11 makes run() take its default branch.
     */
    public PendingTask(final ReviewListViewModel list, final List items)
    {
        this.kind = 11;
        this.ctx1 = list;
        this.ctx2 = items;
    }
}
