/*
 * Runs one follow-up step chosen by kind, with ctx1 holding the owning presenter or view model and
 * ctx2 the value it acts on. Each branch casts both contexts to the types it needs, so a kind must
 * be paired with matching objects or a ClassCastException is thrown. SessionPresenter.onMessage
 * pairs kind 0 with PendingTask kind 0: once the group has been saved, this step registers it with
 * the session and adds an action that plays it.
 */
package app.editor;

import app.billing.StringTable;
import app.viewmodel4.PreviewViewModel;
import app.util4.Job;

import app.action.ClickAction2;
import app.action.ResourceAction;
import app.api2.UserSessionApi;
import app.data.model.BackupEntry;
import app.model8.GroupRecord;
import app.model8.VersionRecord;
import app.nodes.NodeFactory;

import backup.BackupViewModel;
import app.capture.ConfirmDialogHelper;
import app.domain.PurchaseViewModel;
import history.VersionViewModel;
import model.ScanEntry;
import app.viewmodel2.PostViewModel;
import app.logging.Logger2;
import app.data.model.ThreadEdit;
import scanner.ScanViewModel;
import app.event.ResultEvent;
import app.event.CaptureEvent;

import androidx.lifecycle.MutableLiveData;

import android.util.SparseArray;

import java.io.IOException;

public final class DeferredTask implements Job
{
	public final java.lang.Object ctx1;
	public final java.lang.Object ctx2;
	public final int kind;
	public DeferredTask(final java.lang.Object ctx1, final int kind, final java.lang.Object ctx2) {
        this.kind = kind;
		this.ctx1 = ctx1;
		this.ctx2 = ctx2;
	}
	@Override
	public final void run() throws IOException {
		switch (this.kind) {
            case 0:
            {
                final SessionPresenter p = (SessionPresenter)this.ctx1;
                final GroupRecord group = (GroupRecord)this.ctx2;
                final String name = group.getName();
                final NodeFactory factory = p.prefs;
                // A record node is created under the group's name, and its id links the group to
                // that node before the group becomes the session's interceptor.
                final ResourceAction resource = factory.createRecordNode(name);
                group.setActionId(resource.getId());
                final UserSessionApi session = p.session;
                session.setInterceptor(group);
                session.addCookie(resource);
                // Action type 17 from the factory is cast to ClickAction2. It points at the new
                // record by id and is described as "Play " plus the group name, e.g. "Play Login"
                // for a group named Login.
                final ClickAction2 play = (ClickAction2)factory.createAction(17, session.getSyncState(), null);
                play.setDescription("Play " + group.getName());
                play.setRecordId(resource.getId());
                session.addHeaders(play);
                // The session is stopped only after the record node and the play action have both
                // been added.
                session.stop();
                break;
            }
            case 1:
            {
                final VersionViewModel vm = (VersionViewModel)this.ctx1;
                // The version record is stored under the relative path of the macro currently open
                // in the session.
                final String path = vm.session.getSession().getRelativePath();
                vm.storage.savePreferences(path, (VersionRecord)this.ctx2);
                break;
            }
            case 2:
                ((ConfirmDialogHelper)this.ctx1).taskRunner.onMessage((String)this.ctx2);
                break;
            case 3:
            {
                final ConfirmDialogHelper handler = (ConfirmDialogHelper)this.ctx1;
                final Runnable callback = (Runnable)this.ctx2;
                // A null callback is allowed. The dialog closes either way, and only after any
                // callback has run.
                if (callback != null) {
                    callback.run();
                }
                handler.service.closeDialog();
                break;
            }
            case 4:
            {
                final ScanViewModel vm = (ScanViewModel)this.ctx1;
                final SparseArray<ScanEntry> entries = vm.entries;
                final ScanEntry entry = (ScanEntry)this.ctx2;
                // The entry is removed from the sparse array by its key. The same key is then
                // posted as a removal event before the list refreshes.
                entries.remove(entry.getKey());
                final MutableLiveData removed = vm.removedEvents;
                final CaptureEvent event = new CaptureEvent<>();
                event.content = entry.getKey();
                removed.setValue(event);
                vm.refresh();
                break;
            }
            case 5:
            {
                final PostViewModel vm = (PostViewModel)this.ctx1;
                vm.pause();
                final Logger2 eventRelay = vm.logger;
                final ThreadEdit entry = (ThreadEdit)this.ctx2;
                // With a null entry nothing is emitted, but the form still stops loading.
                if (entry != null) {
                    final ResultEvent event = new ResultEvent<>(vm, entry);
                    eventRelay.eventBus.postValue(event);
                }
                break;
            }
            case 6:
            {
                final PurchaseViewModel vm = (PurchaseViewModel)this.ctx1;
                vm.pause();
                final MutableLiveData shareEvents = vm.messageEvent;
                final CaptureEvent event = new CaptureEvent<>();
                // Only the first string of the array is posted. An empty array throws
                // ArrayIndexOutOfBoundsException.
                event.content = ((String[])this.ctx2)[0];
                shareEvents.setValue(event);
                break;
            }
            case 7:
                // The purchase the verify screen loaded, sent for verification by the screen's submitter.
                ((PreviewViewModel)this.ctx1).source.submitPurchase((StringTable)this.ctx2);
                break;
            default:
                ((BackupViewModel)this.ctx1).repository.restore((BackupEntry)this.ctx2);
                break;
        }
	}
}
