package app.macro.ui;

import android.content.Context;

import app.capture.OverlayPermission;
import android.content.Intent;

import com.obrimex.mobile.core.service.EMMAccessibility;
import app.capture.size.IntPair;
import app.model4.MacroRecord;
import app.util.AppUtils;
import com.obrimex.mobile.activity.ActivityScreenCapture;
import com.obrimex.mobile.fragment.MacroListFragment;
import com.obrimex.mobile.service.ScreenCaptureService;
import nav.actions.PopupStatusAction;
import view.TextAppearanceHelper;

import java.util.HashMap;

/**
 * Runs a macro once its stored record is loaded: accept casts owner to the MacroListFragment and
 * code to the id pair of the macro, and kind is the mode service to start.
 */
public final class ScreenCaptureHandler implements app.util4.ThrowingConsumer {
    public final Object owner;
    public final Object code;
    public final int kind;
    /**
     * Built as a list's selection helper instead (the four-argument constructor): the form's
     * binder, the model the rows come from, the field id the rows are bound to and the field
     * after it.
     */
    public final Object binder;
    public final Object source;
    public final int sourceId;
    public final int nextId;

    @Override
    public void accept(Object o) {
        MacroRecord requirements = (MacroRecord) o;
        MacroListFragment fragment = (MacroListFragment) owner;
        boolean requireImageDetection;
        // Image detection counts as missing only when it is required and capture permission is not
        // granted.
        if (requirements.isHasImageDetection() && fragment.navigator.currentState().hasNoPermission()) {
            requireImageDetection = true;
        } else {
            requireImageDetection = false;
        }
        // Text recognition only dereferences sessionHelper, so it throws if that is null. It
        // never forces setup, and requireTexRec is always sent as false.
        if (requirements.isHasTextRegcognition()) {
            fragment.sessionHelper.getClass();
        }
        Context context = fragment.getContext();
        boolean serviceEnabled = EMMAccessibility.isRunning();
        boolean overlayGranted = OverlayPermission.canDrawOverlays(context);
        // Setup is needed when image permission is missing, the service is disabled, or overlay
        // permission is not granted.
        boolean needsSetup = requireImageDetection || !serviceEnabled || !overlayGranted;
        IntPair request = (IntPair) this.code;
        int serviceType = this.kind;
        if (needsSetup) {
            // Here only image permission is missing. With useScreenCapture the capture activity is
            // started directly instead of the status popup.
            if (serviceEnabled && overlayGranted && fragment.navigator.usesDefaultMode()) {
                try {
                    Context launchContext = fragment.requireActivity();
                    int entryId = request.first;
                    Intent intent = new Intent(launchContext, ActivityScreenCapture.class);
                    intent.putExtra("EMI", entryId);
                    intent.putExtra("SerTy", serviceType);
                    launchContext.startActivity(intent);
                    fragment.pendingBackup = true;
                } catch (Exception e) {}
                fragment.loading = false;
            } else {
                // Otherwise the status popup receives the flags and ids it needs to show what is
                // missing.
                int entryId = request.first;
                int macroId = request.second;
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
            int entryId = request.first;
            Intent intent = new Intent(serviceContext, AppUtils.getServiceClass(serviceType));
            intent.putExtra("EMI", entryId);
            try {
                // The capture service starts first when enabled, and its failure does not stop the
                // macro service launch.
                if (fragment.navigator.usesDefaultMode()) {
                    fragment.requireActivity().startService(new Intent(fragment.requireActivity(), ScreenCaptureService.class));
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

    public ScreenCaptureHandler(Object owner, int kind, Object code) {
        this.owner = owner;
        this.code = code;
        this.kind = kind;
        this.binder = null;
        this.source = null;
        this.sourceId = 0;
        this.nextId = 0;
    }

    public ScreenCaptureHandler(Object binder, Object source, int sourceId, int nextId) {
        this.owner = null;
        this.code = null;
        this.kind = 0;
        this.binder = binder;
        this.source = source;
        this.sourceId = sourceId;
        this.nextId = nextId;
    }
}
