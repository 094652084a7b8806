package com.obrimex.mobile.activity;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.obrimex.mobile.R;
import com.obrimex.mobile.service.ScreenCaptureService;

import app.util.AppUtils;

/**
 * Asks the system for the screen capture permission and hands the result to ScreenCaptureService
 * as EXTRA_SCREENCAPTURE_PERMISSION_DATA. Extras: "ImeCap" asks at once, without the explanation
 * first; "NoTr" goes on to the service (which then does not ask again after a failure); "SerTy"
 * (1 edit mode, 2 play mode) and "EMI" (the macro entry) start that mode once capture is granted.
 */
public class ActivityScreenCapture extends app.host.BaseActivity {
    public ActivityResultLauncher<Intent> permissionLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPermissionResult);
        if (savedInstanceState != null) {
            // The request is already on screen; its result arrives through the launcher.
            return;
        }
        if (getIntent().getBooleanExtra("ImeCap", false)) {
            requestPermission();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.screen_capture_request_message)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> requestPermission())
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> finish())
                    .setOnCancelListener(dialog -> finish())
                    .show();
        }
    }

    public final void requestPermission() {
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        permissionLauncher.launch(manager.createScreenCaptureIntent());
    }

    public final void onPermissionResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            Intent capture = new Intent(this, ScreenCaptureService.class);
            capture.putExtra("EXTRA_SCREENCAPTURE_PERMISSION_DATA", data);
            capture.putExtra("EXTRA_SCREENCAPTURE_START", "EXTRA_SCREENCAPTURE_START");
            if (getIntent().hasExtra("NoTr")) {
                capture.putExtra("NoTr", true);
            }
            startService(capture);
            Class<? extends Service> mode = AppUtils.getServiceClass(getIntent().getIntExtra("SerTy", 0));
            if (mode != null) {
                Intent start = new Intent(this, mode);
                if (getIntent().hasExtra("EMI")) {
                    start.putExtra("EMI", getIntent().getIntExtra("EMI", 0));
                }
                startService(start);
            }
        }
        finish();
    }
}
