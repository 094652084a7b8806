/*
 * One callback object stands in for many unrelated listener interfaces. accept, build and
 * onItemSelected switch on mode, while map, provideSummary, onCancel, onEditorChanged and onResult
 * ignore mode and cast owner and payload directly. The owner is the object the callback acts on,
 * and the payload is an extra value captured at construction. Neither constructor checks owner or
 * payload against the mode, so a wrong pairing fails with ClassCastException only when the
 * callback fires.
 */
package app.core;

import app.action.ForLoopAction;
import app.capture2.BooleanSettingHolder;
import app.adapter.SettingsAdapter;
import app.api2.ResultListener;
import app.attributes.AttributeBundle;
import app.attributes.FlowUtils;
import app.attributes.LabelItem;
import app.badge.SettingsHolder;
import app.base.BaseController;
import app.capture.ContactFormBaseBinding;
import app.capture.IdPool;
import app.capture.OverlayStateController;
import app.capture.listener.ColorController;
import app.capture.listener.Script;
import app.codec.ResultItem;
import app.contract.ItemList;
import app.data.BlockingResult;
import app.data.Mapper;
import app.data.model.HomeResponse;
import app.detail.ValueSlot;
import app.edit.EditDispatcher;
import app.editor.EditorTarget;
import app.upload.FilterItem;
import app.loader3.FileUploadApi;
import app.loader3.Provider8;
import app.loader3.ReportManager;
import app.loader3.SessionRequest;
import app.model3.RowItem;
import app.model4.MacroRecord;
import app.model5.ValueAction;
import app.model8.AccountRecord;
import app.parse.core.Interpreter;
import app.payload.EncodedValue;
import app.photo.CodeEditorLayout;
import app.photo.LineNumberEditText;
import app.prefs.AppPrefs;
import app.prefs2.Settings2;
import app.program.Instructions;
import app.registry.AppRegistry;
import app.request.TypedRequest;
import app.scripting.ScreenPoint;
import app.snippets.BaseSnippet;
import app.snippets.ExpressionInsertion;
import app.ui.ScreenOffPresenter;
import app.ui2.RequestSender;
import app.util.AppUtils;
import app.util3.ObjectHelper;
import app.util4.ThrowingConsumer;
import app.dialog.DialogInfo;
import holder.Source;
import stackops.ProgramBuilder;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.obrimex.mobile.core.viewmodels.floatVM.misc.ImageHelpers;
import com.obrimex.mobile.fragment.PrefAppFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.opencv.core.Mat;

// The mode selects which owner/payload pair a callback works on.
public final class CallbackHandler implements ThrowingConsumer, ResultListener, Preference.SummaryProvider, ColorController.ItemListener,
        CodeEditorLayout.OnEditorChangeListener, ProgramBuilder, androidx.core.os.CancellationSignal.OnCancelListener, Mapper {

    public final Object owner;
    public final Object payload;
    public final int mode;

    /**
     * Fixes mode 12, which build has no case for, so it reaches build's default branch: the owner
     * is treated as a Provider8 and the bytes are pushed. The cast checks at construction that the
     * payload is a byte array.
     */
    public CallbackHandler(Provider8 provider, Object bytes) {
        this.mode = 12;
        this.owner = provider;
        this.payload = (byte[]) bytes;
    }

    @Override
    public Object map(Object obj) {
        Mat frame = (Mat) obj;
        Point point = ((ScreenPoint) this.owner).convertPoint();
        int color = ImageHelpers.u(frame, point.x, point.y);
        return ((AppRegistry) ((Interpreter) this.payload).getRegistry()).newIndexRequest(color);
    }

    @Override
    public void accept(Object obj) {
        switch (this.mode) {
            // This is the error path of a scan. The cloned frame in payload is released here
            // because the success callback, ImageRegionTask.accept, which would otherwise release
            // it, does not run.
            case 0:
                Throwable error = (Throwable) obj;
                ScanPresenter scanner = (ScanPresenter) this.owner;
                scanner.getClass();
                ((Mat) this.payload).release();
                scanner.showFailure(true, true);
                return;
            // Mode 2 wraps a new for-loop action in the payload editor and inserts it as the
            // record's first child, then resets the level to 0. Any entries selected in the view
            // are cleared afterwards.
            case 2:
                AccountRecord record = (AccountRecord) obj;
                ScreenOffPresenter presenter = (ScreenOffPresenter) this.owner;
                presenter.getClass();
                ForLoopAction loop = new ForLoopAction();
                BooleanSettingHolder editor = (BooleanSettingHolder) this.payload;
                editor.setting = loop;
                editor.setOption(true);
                loop.getActions().add(null);
                record.getChildren().add(0, loop);
                record.setLevel(0);
                ResultItem selection = presenter.view.getSelection();
                if (selection != null) {
                    selection.entries.clear();
                }
                return;
            // Only sources matching "CON" show a dialog. The code "au" becomes the auto name plus
            // "!!", "nom" becomes the normalized name plus "!!", and "no" becomes the plain name.
            // Any other code is shown as it is.
            case 5:
                Source source = (Source) obj;
                IdPool pool = (IdPool) this.owner;
                pool.getClass();
                if (source.matches("CON")) {
                    String code = source.describe();
                    if (code != null) {
                        Script script = (Script) this.payload;
                        if ("au".equals(code)) {
                            code = script.getAutoName() + "!!";
                        } else if ("no".equals(code)) {
                            code = script.getName();
                        } else if ("nom".equals(code)) {
                            code = script.getNormalizedName() + "!!";
                        }
                        String message = "" + code;
                        Context context = pool.provider.getInflater().getContext();
                        DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
                        builder.dismissible = true;
                        builder.message = message;
                        AppUtils.createAlertDialog(context, new DialogInfo(builder), true).show();
                    }
                }
                return;
            // Mode 6 clears pendingResult, stores the current time under NotiLast and applies the
            // response. It then offers TRUE to the payload's queue and marks the result done.
            case 6:
                HomeResponse response = (HomeResponse) obj;
                OverlayStateController controller = (OverlayStateController) this.owner;
                controller.pendingResult = null;
                Settings2 prefs = controller.prefs;
                // Only values strictly above the limit are reset to 0; a value equal to it is
                // kept.
                if (prefs.getReviewFreq() > 3701000L) {
                    prefs.setReviewFreq(0L);
                }
                AppPrefs storage = controller.storage;
                Long now = System.currentTimeMillis();
                storage.store.putValue("NotiLast", now);
                controller.state.applyState(response);
                BlockingResult result = (BlockingResult) this.payload;
                result.queue.offer(Boolean.TRUE);
                result.done = true;
                return;
            // Receives the SettingsHolder built by BackgroundTask's default branch and installs it
            // on the FilterItem and its adapter. If the filter was in another mode, the mode is
            // switched to 0 and applied before the adapter refreshes. applyMode then runs once
            // more after the refresh, whatever the earlier mode was, and buildDetail runs last.
            default:
                SettingsHolder holder = (SettingsHolder) obj;
                MacroRecord macro = (MacroRecord) this.payload;
                FilterItem filter = (FilterItem) this.owner;
                filter.macro = macro;
                filter.settings = holder;
                if (filter.mode != 0) {
                    filter.mode = 0;
                    filter.applyMode();
                }
                SettingsAdapter adapter = filter.adapter;
                adapter.settings = holder;
                adapter.refresh();
                filter.applyMode();
                filter.buildDetail();
                return;
        }
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        PrefAppFragment fragment = (PrefAppFragment) this.owner;
        fragment.getClass();
        ListPreference listPreference = (ListPreference) this.payload;
        CharSequence charSequence = listPreference.getEntry();
        if (charSequence == null) {
            return fragment.getString(2131952950);
        }
        return charSequence;
    }

    @Override
    public void onCancel() {
        Object operation = this.payload;
        ((Animator) this.owner).end();
        if (Log.isLoggable("FragmentManager", 2)) {
            StringBuilder message = new StringBuilder();
            message.append("Animator from operation ");
            message.append(operation);
            message.append(" has been canceled.");
            Log.v("FragmentManager", message.toString());
        }
    }

    @Override
    public void onEditorChanged(LineNumberEditText lineNumberEditText) {
        EditDispatcher dispatcher = ((ContactFormBaseBinding) this.owner).dispatcher;
        EditorTarget target = new EditorTarget(lineNumberEditText);
        app.insertion.SnippetContext request = new app.insertion.SnippetContext(target, 24, 68, FlowUtils.collectTree(((ValueSlot) this.payload).value), new java.util.HashSet<>());
        request.flags.add(11);
        dispatcher.dispatch(request);
    }

    @Override
    public void onResult(RowItem row) {
        BaseController controller = (BaseController) this.owner;
        controller.getClass();
        AttributeBundle bundle = new AttributeBundle();
        ItemList list = (ItemList) this.payload;
        bundle.put(27, new TypedRequest<>(row, false, controller.listener, list));
        controller.navigator.navigate(209, bundle);
    }

    @Override
    public void build(Instructions program) {
        switch (this.mode) {
            // Mode 9 expects a ReportManager owner and an EncodedValue payload. The environment's
            // extra and closing fields are written between the payload and the trailing constants.
            case 9:
                ReportManager report = (ReportManager) this.owner;
                report.getClass();
                program.push((EncodedValue) this.payload);
                ObjectHelper reportHelper = report.client.environment;
                reportHelper.writeExtraFields(program);
                reportHelper.writeClosingFields(program);
                program.select(1);
                program.push(3);
                program.load(2);
                program.store(3);
                program.push(25);
                program.push(1);
                program.finish();
                program.flush();
                return;
            // Mode 10 expects a FileUploadApi owner and an EncodedValue payload. It writes column
            // fields where mode 9 writes closing fields.
            case 10:
                FileUploadApi upload = (FileUploadApi) this.owner;
                upload.getClass();
                program.push((EncodedValue) this.payload);
                ObjectHelper uploadHelper = upload.client.environment;
                uploadHelper.writeExtraFields(program);
                uploadHelper.writeColumnFields(program);
                program.combine(11);
                program.rotate(2);
                program.duplicate(4);
                program.apply(1);
                program.load(2);
                program.store(3);
                program.push(50);
                program.apply(3);
                program.flush();
                return;
            // Mode 11 expects a SessionRequest owner and a String payload. The same Integer 6 is
            // pushed twice, and flush closes each group of pushes.
            case 11:
                SessionRequest session = (SessionRequest) this.owner;
                session.getClass();
                Integer integer = 6;
                program.push(integer);
                program.apply(10);
                program.flush();
                program.push((String) this.payload);
                program.push(8);
                program.apply(9);
                program.flush();
                program.push(2);
                program.apply(3);
                program.push(integer);
                program.apply(7);
                program.flush();
                program.push(5);
                program.apply(3);
                program.flush();
                session.client.environment.writeExtraFields(program);
                program.combine(18);
                program.combine(2);
                program.load(2);
                program.select(5);
                program.load(2);
                program.push(0);
                program.store(3);
                program.push(68);
                program.flush();
                return;
            // Any other mode, including 12 from the two-argument constructor, expects a Provider8
            // owner and a byte array payload. The bytes are pushed and flushed before the
            // environment's long-form fields are written.
            default:
                Provider8 provider = (Provider8) this.owner;
                provider.getClass();
                program.push((byte[]) this.payload);
                program.push(3);
                program.apply(5);
                program.flush();
                ObjectHelper providerHelper = provider.client.environment;
                providerHelper.writeExtraFields(program);
                providerHelper.writeLongFormFields(program);
                program.combine(17);
                program.apply(6);
                program.mark();
                program.combine(2);
                program.combine(6);
                program.select(2);
                program.apply(5);
                program.load(4);
                program.store(3);
                program.push(88);
                program.flush();
                return;
        }
    }

    @Override
    public void onItemSelected(int index, Object obj) {
        switch (this.mode) {
            // Mode 4 looks up metadata by the LabelItem's id and passes it to the payload callback
            // only when found. Other item types and unknown ids are ignored.
            case 4:
                RequestSender sender = (RequestSender) this.owner;
                sender.getClass();
                if (obj instanceof LabelItem) {
                    String id = ((LabelItem) obj).id;
                    ValueAction action = sender.session.findMetadata(id);
                    if (action != null) {
                        ((RequestSender.Callback) this.payload).onResult(action);
                    }
                }
                return;
            // Other modes expect an ExpressionInsertion owner and a SnippetContext payload; items
            // that are not a LabelItem are ignored.
            default:
                ((ExpressionInsertion) this.owner).getClass();
                // The label goes in through the request's editor; the script editor takes it at its cursor.
                if (obj instanceof LabelItem) {
                    app.insertion.SnippetContext request = (app.insertion.SnippetContext) this.payload;
                    String label = ((LabelItem) obj).text;
                    // The request's line field serves as the insert offset.
                    int offset = request.line;
                    BaseSnippet.insertText(request.editor, offset, label);
                }
                return;
        }
    }

    /**
     * mode must match a case of the interface method that will be called, otherwise that method's
     * default branch applies with its own casts.
     */
    public CallbackHandler(Object owner, int mode, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }
}
