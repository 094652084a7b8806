package app.macro.ui;

import android.content.Context;

import app.capture.OverlayPermission;
import android.content.Intent;

import app.helper.ServiceChecker;
import app.helper.StateController;
import app.intent.IntentFactory;
import app.launch.LaunchRequest;
import app.requirements.MacroRequirements;
import app.state.StateEntry;
import app.util.AppUtils;
import codegen.ScriptWriter;
import com.obrimex.mobile.activity.ActivityScreenCapture;
import com.obrimex.mobile.fragment.MacroListFragment;
import com.obrimex.mobile.service.ScreenCaptureService;
import nav.actions.PopupStatusAction;
import script.ScriptContext;
import script.ScriptStep;
import scripthost.ScriptHolder;
import stackops.ProgramBuilder;
import view.TextAppearanceHelper;

import java.util.HashMap;

/**
 * One class behind three interfaces, and the constructor used decides what owner and code hold.
 * accept casts them to a MacroListFragment and a LaunchRequest. emit casts them to a ScriptHolder
 * and a String.
 */
public final class ScreenCaptureHandler implements io.reactivex.rxjava3.functions.Consumer, ScriptStep, x1.b_2.a_2 {
    public final Object owner;
    public final Object code;
    public final int kind;

    public ScreenCaptureHandler(StateController controller, StateEntry entry, int kind, int flags) {
        owner = controller;
        this.code = entry;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        MacroRequirements requirements = (MacroRequirements) o;
        MacroListFragment fragment = (MacroListFragment) owner;
        boolean requireImageDetection;
        // Image detection counts as missing only when it is required and capture permission is not
        // granted.
        if (requirements.requiresImageDetection() && fragment.navigator.currentState().hasNoPermission()) {
            requireImageDetection = true;
        } else {
            requireImageDetection = false;
        }
        // Text recognition only dereferences sessionHelper, so it throws if that is null. It
        // never forces setup, and requireTexRec is always sent as false.
        if (requirements.requiresTextRecognition()) {
            fragment.sessionHelper.getClass();
        }
        Context context = fragment.getContext();
        boolean serviceEnabled = ServiceChecker.isEnabled(context);
        boolean overlayGranted = OverlayPermission.canDrawOverlays(context);
        // Setup is needed when image permission is missing, the service is disabled, or overlay
        // permission is not granted.
        boolean needsSetup = requireImageDetection || !serviceEnabled || !overlayGranted;
        LaunchRequest request = (LaunchRequest) this.code;
        int serviceType = this.kind;
        if (needsSetup) {
            // Here only image permission is missing. With useScreenCapture the capture activity is
            // started directly instead of the status popup.
            if (serviceEnabled && overlayGranted && fragment.navigator.usesDefaultMode()) {
                try {
                    Context launchContext = fragment.requireActivity();
                    int entryId = request.entryId;
                    Intent intent = IntentFactory.create(launchContext, ActivityScreenCapture.class);
                    intent.putExtra("EMI", entryId);
                    intent.putExtra("SerTy", serviceType);
                    launchContext.startActivity(intent);
                    fragment.pendingBackup = true;
                } catch (Exception e) {}
                fragment.loading = false;
            } else {
                // Otherwise the status popup receives the flags and ids it needs to show what is
                // missing.
                int entryId = request.entryId;
                int macroId = request.macroId;
                androidx.navigation.NavController navController = fragment.navController;
                PopupStatusAction action = new PopupStatusAction();
                HashMap values = action.args;
                values.put("requireImageDetection", requireImageDetection);
                values.put("requireTexRec", false);
                TextAppearanceHelper.putIntPair(entryId, serviceType, "id", "serviceType", values);
                values.put("macroId", macroId);
                navController.navigate(action);
                fragment.loading = false;
            }
        } else {
            Context serviceContext = fragment.getContext();
            int entryId = request.entryId;
            Intent intent = IntentFactory.create(serviceContext, AppUtils.serviceClassFor(serviceType));
            intent.putExtra("EMI", entryId);
            try {
                // The capture service starts first when enabled, and its failure does not stop the
                // macro service launch.
                if (fragment.navigator.usesDefaultMode()) {
                    fragment.requireActivity().startService(IntentFactory.create(fragment.requireActivity(), ScreenCaptureService.class));
                }
            } catch (Exception e) {}
            // This start is not guarded. If it throws, the exception propagates and loading
            // is not cleared.
            fragment.requireActivity().startService(intent);
            try {
                fragment.backupHelper.onServiceStarted(fragment.requireActivity());
            } catch (Exception e) {}
            fragment.loading = false;
        }
    }

    @Override
    public void emit(ProgramBuilder builder) {
        ScriptContext context = ((ScriptHolder) owner).context;
        ScriptWriter writer = context.writer;
        writer.writePrefix(builder);
        builder.op(26);
        builder.arity(2);
        writer.writeTarget(builder);
        writer.writeArguments(builder);
        builder.push(kind);
        builder.push((String) code);
        builder.push(1);
        builder.invoke(3);
        ScriptWriter bodyWriter = context.writer;
        bodyWriter.writeBody(builder);
        bodyWriter.writeSuffix(builder);
        builder.pop(2);
        builder.push(35);
        builder.push(1);
        builder.end();
        builder.finish();
    }

    @Override
    public Object h() {
        // Passes kind + 1, for example kind 0 sends 1.
        int next = kind + 1;
        ((v1.j_2) owner).d.a((p1.j_2) code, next);
        return null;
    }

    public ScreenCaptureHandler(ScriptHolder holder, int kind, String code) {
        owner = holder;
        this.kind = kind;
        this.code = code;
    }

    public ScreenCaptureHandler(Object owner, int kind, Object code) {
        this.owner = owner;
        this.code = code;
        this.kind = kind;
    }
}
