package app.capture2;

import app.action.Action;

import adapter.ItemAdapter;

import app.attributes.ArgumentRecord;
import app.attributes.ImageItem;
import app.capture.DialogDismissListener;
import app.photo.CodeEditorLayout;
import app.photo.LineNumberEditText;
import app.capture.listener.ColorController;
import android.app.NotificationManager;
import android.app.Service;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;

import com.obrimex.mobile.R;
import com.obrimex.mobile.core.viewmodels.floatVM.misc.ImageHelpers;
import com.obrimex.mobile.service.EditModeService;
import com.obrimex.mobile.service.PlayModeService;

import app.parse.core.Interpreter2;

import session2.ChatPresenter;

import app.data.Mapper;
import app.data.Slot;

import app.util4.ThrowingConsumer;

import app.badge.CountState;

import app.event.CaptureEvent;
import app.dialog.DialogInfo;
import app.screen.ErrorView;

import app.filter.FilterPageSource;

import app.service.BaseForegroundService;

import holders.LoaderHolder;
import holders.SourceHolder;

import app.imageviewer.ImageViewModel;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.data.model.MacroDetail;
import app.data.model.MacroUpload;
import app.data.model.ThreadDetail;

import app.match.ValueRange;

import app.task.DataLoader;

import app.ui.holder.BoolMacroPair;

import app.model7.MatchMode;

import app.util3.ObjectHelper;

import app.check.OverlayVisibility;

import panel.ExpandablePanel;

import app.viewmodel2.PostViewModel;

import app.model8.TextRecord;

import app.event.ResultEvent;

import review.ListViewModel;
import review.ReviewItemViewModel;

import app.model3.ItemScreen;

import app.codegen.ScriptGenerator;

import app.sync.SearchController;

import holder.Selection;

import app.api2.UserSessionApi;

import app.detail.ValueSlot;

import stackcode.StackWriter;

import stackops.ProgramBuilder;

import view.AccessibilityHelper;

import sessionstate.SessionSyncViewModel;

import app.bridge.ScriptValues;

import app.session.FlaggedController;
import app.session.SessionPresenter;

import app.ui.toggle.ToggleViewModel;

/**
 * One class serves several callback interfaces. The kind value picks the branch in accept and
 * build, and target is cast to the type that branch expects, so a mismatched kind and target fails
 * with ClassCastException.
 */
public final class CallbackDispatcher implements ColorController.Sender, ThrowingConsumer, CodeEditorLayout.OnEditorChangeListener, ProgramBuilder, Mapper, ItemAdapter.Matcher2 {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Renders a range as a call: the name built from generator args 128 and 131, then (type value,
     * "from", "to"). For example, with from=a and to=b this gives name(v,"a","b"). Escaping
     * applies only in NORMAL mode; other modes insert from and to unescaped between the quotes.
     */
    @Override
    public Object map(Object o) {
        ValueRange value = (ValueRange) o;
        var generator = (ScriptGenerator.GeneratorState) target;
        return generator.ensureNamed(generator.lookup(128), generator.lookup(131)) + "("
                + value.getCorType().getVal() + "," + AccessibilityHelper.concat("\"", value.getCorType() == MatchMode.NORMAL ? ScriptValues.escapeString(value.getFrom()) : value.getFrom(), "\"") + "," + AccessibilityHelper.concat("\"", value.getCorType() == MatchMode.NORMAL ? ScriptValues.escapeString(value.getTo()) : value.getTo(), "\"") + ")";
    }

    @Override
    public void accept(Object o) {
        // Each case casts o to the event type its kind delivers. Any kind without its own case
        // lands in default, which casts o to String and target to SearchController.
        switch (kind) {
            case 1:
                Throwable throwable = (Throwable) o;
                var vm1 = (ScanSession) target;
                // The frame sink is closed before the failure string is shown. The throwable
                // itself is not inspected.
                vm1.frameSink.close();
                vm1.showMessage(R.string.failed);
                break;
            case 2:
                Throwable throwable2 = (Throwable) o;
                var vm2 = (IntegerPickerList) target;
                // Pause comes before handing the error over, as in kinds 7 and 10; kind 20 handles
                // the error first and pauses after.
                vm2.current.pause();
                vm2.current.handleError(throwable2);
                break;
            case 3:
                Throwable throwable3 = (Throwable) o;
                var vm3 = (CaptureSettingsController) target;
                // Only the dismiss callback runs and the throwable is dropped. A null listener is
                // skipped, and a listener of another type fails the cast.
                ItemScreen listener = vm3.listener;
                if (listener != null) {
                    ((CaptureSettingsController.Listener) listener).onDismiss();
                }
                break;
            case 4:
                Selection range = (Selection) o;
                var vm4 = (BaseForegroundService) target;
                String text = range.range.getMacroName();
                // From API 33 on, the text is computed but the notification is left unchanged.
                if (Build.VERSION.SDK_INT >= 33) {
                    break;
                }
                androidx.core.app.NotificationCompat.Builder notificationBuilder = vm4.notificationBuilder;
                notificationBuilder.setContentText(text);
                // getSystemService may return null, and then the rebuilt notification is not
                // posted.
                NotificationManager manager = (NotificationManager) vm4.getSystemService("notification");
                if (manager != null) {
                    manager.notify(vm4.getNotificationId(), vm4.notificationBuilder.build());
                }
                break;
            case 5:
                Integer descriptor = (Integer) o;
                var vm5 = (EditModeService) target;
                // Only a zero value schedules the delayed task, and only while flag 1L is not set.
                // The task runs 200 ms later on the service handler.
                if (descriptor.intValue() == 0 && !vm5.tutorialManager.isTutorialShown(1L)) {
                    vm5.preferencesManager0.getHandler().postDelayed(new D.a_2(16, vm5), 200L);
                }
                break;
            case 6:
                Integer playState = (Integer) o;
                Service vm6 = (PlayModeService) target;
                // State 3 stops the service; every other state is ignored.
                if (playState.intValue() == 3) {
                    vm6.stopSelf();
                }
                break;
            case 7:
                Throwable throwable7 = (Throwable) o;
                var vm7 = (ToggleViewModel) target;
                vm7.pause();
                vm7.handleError(throwable7);
                break;
            case 9:
                Slot result = (Slot) o;
                var vm9 = (SessionSyncViewModel) target;
                vm9.pause();
                // A 403 is handled twice: FirstCT is stored here, and the branch below posts the
                // status event. The 405 and 410 checks in between cannot match 403, so both steps
                // run.
                if (result.code == 403) {
                    vm9.session.store.putValue("FirstCT", Boolean.TRUE);
                }
                String message = result.features;
                // 405 marks the view model as syncing and retries with the message as the pending
                // tag. pause() above has already run by then.
                if (result.code == 405) {
                    vm9.isSyncing = true;
                    vm9.pendingTag = message;
                    vm9.retryWith(message);
                } else if (result.code == 410) {
                    DialogInfo.EventMessageBuilder eventMessageBuilder = new DialogInfo.EventMessageBuilder();
                    eventMessageBuilder.message = message;
                    eventMessageBuilder.listener = new DialogDismissListener(1, vm9);
                    DialogInfo dialogInfo = new DialogInfo(eventMessageBuilder);
                    ErrorView errorView = vm9.errorView;
                    if (errorView != null) {
                        errorView.show(dialogInfo);
                    }
                } else if (result.code == 403) {
                    vm9.statusLiveData.setValue(CaptureEvent.create());
                } else if (result.enabled) {
                    vm9.session.store.putValue("Init", Boolean.TRUE);
                    vm9.successLiveData.setValue(CaptureEvent.create());
                } else {
                    vm9.handleFailure(result);
                }
                break;
            case 10:
                Throwable throwable10 = (Throwable) o;
                var vm10 = (PostViewModel) target;
                vm10.pause();
                vm10.handleError(throwable10);
                break;
            case 13:
                Integer visibility = (Integer) o;
                var vm13 = (OverlayVisibility) target;
                // Visibility is applied only while the API is not ready and a container exists. 1
                // passes true and any other value passes false.
                if (!((UserSessionApi) vm13.session).isReady() && (ViewGroup) vm13.container != null) {
                    vm13.applyVisibility(visibility.intValue() == 1);
                }
                break;
            case 14:
                ThreadDetail player = (ThreadDetail) o;
                var vm14 = (SessionPresenter) target;
                vm14.current = player;
                String title = player.getTitle();
                // Property 319 fires only when the title really changes, so repeated updates with
                // the same title stay silent.
                if (!Objects.equals(vm14.lastTitle, title)) {
                    vm14.lastTitle = title;
                    vm14.notifyPropertyChanged(319);
                }
                vm14.titleLiveData.setValue(player.getDescription());
                int threadId = player.getId();
                FlaggedController flaggedController = vm14.controller;
                flaggedController.threadId = threadId;
                // This branch can set flagged but never clears it.
                if (player.isFlagged()) {
                    flaggedController.flagged = true;
                }
                int getId = player.getId();
                CountState countState = vm14.settings;
                // Non-positive ids are never looked up. Persist and notify run only when a key was
                // actually removed.
                if (getId > 0) {
                    if (countState.keys.remove(getId)) {
                        countState.publish();
                        countState.notifyListeners();
                    }
                }
                vm14.dispatchUpdates();
                vm14.pause();
                vm14.playerAvailability.setValue(CaptureEvent.create());
                vm14.eventsLiveData.setValue(CaptureEvent.create());
                break;
            case 15:
                Integer expanded = (Integer) o;
                var vm15 = (ExpandablePanel) target;
                vm15.updateVisibility(expanded.intValue() == 1);
                break;
            case 18:
                Throwable throwable18 = (Throwable) o;
                var vm18 = (ImageViewModel) target;
                vm18.loading = false;
                vm18.sendMessage(vm18.dispatcher.resources.getString(R.string.failed));
                break;
            case 19:
                ResultEvent result2 = (ResultEvent) o;
                var vm19 = (FilterPageSource) target;
                // The result payload is not read. Any result resets the refresh flag and the count
                // to 0.
                vm19.refreshing = false;
                vm19.count = 0;
                break;
            case 20:
                Throwable throwable20 = (Throwable) o;
                var vm20 = (ChatPresenter) target;
                vm20.handleError(throwable20);
                vm20.pause();
                break;
            case 22:
                ResultEvent result3 = (ResultEvent) o;
                var vm22 = (ListViewModel) target;
                // The event value must be a BoolMacroPair. enabled chooses between patching items
                // in place and a full reload.
                BoolMacroPair boolMacroPair = (BoolMacroPair) result3.value;
                boolean enabled = boolMacroPair.enabled;
                DataLoader dataLoader = (DataLoader) vm22.source;
                if (enabled) {
                    // Copy the changed macro fields onto the matching list items
                    for (ReviewItemViewModel item : (ArrayList<ReviewItemViewModel>) dataLoader.items) {
                        MacroDetail macro = boolMacroPair.macro;
                        // Every item with a matching id is patched, not just the first one. Items
                        // without an upload are skipped.
                        if (macro.getMacroId() == item.getMacroId()) {
                            MacroUpload upload = item.upload;
                            if (upload == null) {
                                continue;
                            }
                            String name = macro.getMacroName();
                            // Each field fires its own property id only when its value differs, so
                            // unchanged fields trigger no rebind.
                            if (!Objects.equals(upload.getMacroName(), name)) {
                                upload.setMacroName(name);
                                item.notifyPropertyChanged(165);
                            }
                            String description = macro.getDescription();
                            if (!Objects.equals(upload.getDescription(), description)) {
                                upload.setDescription(description);
                                item.notifyPropertyChanged(13);
                            }
                            String version = macro.getVersion();
                            if (!Objects.equals(upload.getVersion(), version)) {
                                upload.setVersion(version);
                                item.notifyPropertyChanged(166);
                            }
                            String category = macro.getGame();
                            if (!Objects.equals(upload.getGame(), category)) {
                                upload.setGame(category);
                                item.notifyPropertyChanged(163);
                            }
                            // Rating is copied without a change check and fires no notification.
                            upload.setRating(macro.getReputations());
                            // Status 1 is set and announced once; items already at 1 skip the
                            // notification.
                            if (upload.getUploadStatus() == 1) {
                                continue;
                            }
                            upload.setUploadStatus(1);
                            item.notifyPropertyChanged(326);
                        }
                    }
                } else {
                    // A disabled pair reloads the whole list instead of patching items.
                    dataLoader.refresh(true);
                }
                break;
            default:
                String searchText = (String) o;
                Interpreter2 interpreter = ((SearchController) target).interpreter;
                // The name is set only while the scheduler is enabled; otherwise the text is
                // dropped.
                if (interpreter.scheduler.isEnabled()) {
                    interpreter.scheduler.setName(searchText);
                    return;
                }
                break;
        }
    }

    /**
     * The size argument picks the distance function. radius is an inclusive bound, so a distance
     * equal to it counts as within.
     */
    @Override
    public boolean isWithin(int x, int y, int size, double radius) {
        boolean within;
        // Only modes 0 and 3 are compared against the threshold
        switch (size) {
            case 0:
                within = ImageHelpers.colorDistance(x, y) <= radius;
                break;
            case 3:
                within = ImageHelpers.perceptualDistance(x, y) <= radius;
                break;
            // Unknown modes never match.
            default:
                within = false;
                break;
        }
        return within;
    }

    /**
     * Acts only when a value is bound and the gate's tryAcquire(700L, 0) returns false. Sync state
     * 6 registers kind 2 with the value id. If the id is among the record children it registers
     * kind 3 with the id; otherwise it registers kind 0 with the editor text.
     */
    @Override
    public void onEditorChanged(LineNumberEditText editText) {
        String content = String.valueOf(editText.getText());
        var viewModel = (ValueSlot) target;
        if (viewModel.value != null && !viewModel.gate.tryAcquire(700L, 0)) {
            var sessionDetail = viewModel.host;
            if (sessionDetail.getSyncState() == 6) {
                sessionDetail.registerFactory(new ArgumentRecord(2, viewModel.value.getId(), null));
                return;
            }
            TextRecord sketchData = sessionDetail.getRecords();
            boolean containsParam = false;
            // Null records count as not containing the id, so the editor text is registered.
            if (sketchData != null) {
                Iterator<Action> it = sketchData.getChildren().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (Objects.equals(it.next().getId(), viewModel.value.getId())) {
                        containsParam = true;
                        break;
                    }
                }
            }
            if (containsParam) {
                sessionDetail.registerFactory(new ArgumentRecord(3, viewModel.value.getId(), null));
            } else {
                sessionDetail.registerFactory(new ArgumentRecord(0, content, null));
            }
        }
    }

    /**
     * Kind 11 writes extra then detail fields followed by a fixed tail; every other kind writes
     * head fields with its own tail. The writer emits values in push order, so reordering the
     * calls changes the output.
     */
    @Override
    public void build(StackWriter writer) {
        switch (kind) {
            case 11:
                ObjectHelper objectHelper = ((SourceHolder) target).inner.helper;
                objectHelper.writeExtraFields(writer);
                objectHelper.writeDetailFields(writer);
                writer.pushCount(2);
                writer.pushInt(18);
                writer.pushInt(0);
                writer.pushNull();
                writer.end();
                break;
            default:
                ObjectHelper helper = ((LoaderHolder) target).inner.helper;
                helper.writeHeadFields(writer);
                writer.pushIndex(0);
                writer.pushInt(7);
                writer.pushShort(3);
                writer.end();
                break;
        }
    }

    /**
     * A missing delegate or a position outside the store's items is ignored. A value that is not
     * an ImageItem sets the action id to null. The preview is refreshed in both cases.
     */
    @Override
    public void onItemEvent(int position, Object value) {
        var vm = (MapPresenter) target;
        if (vm.delegate != null && position >= 0 && position < vm.store.items.size()) {
            vm.delegate.getAction().setId((value instanceof ImageItem) ? ((ImageItem) value).title : null);
            vm.refreshPreview();
        }
    }
}
