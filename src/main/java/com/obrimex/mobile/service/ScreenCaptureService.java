/*
 * Foreground service that owns the screen capture state. On each start command it does nothing
 * while capture is running. Otherwise it first stores any permission data found in the intent. If
 * there is still no permission, it opens ActivityScreenCapture in a new task and forwards the
 * "EMI", "SerTy" and "ImeCap" extras. If permission is present and the intent asks for a start, it
 * resets the capture state. Any exception shows a toast, and on Android 13 and above a
 * SecurityException during a start request can trigger a retry through
 * AppUtils.startScreenCapture. onDestroy stops the capture.
 */
package com.obrimex.mobile.service;

import app.screen.ErrorView;

import app.api2.SessionApi;

import app.ui2.PackageCompat;

import app.util.AppUtils;



import app.capture.CaptureStateBase;

import app.factory.AppComponent;

import app.attributes.FlowUtils;

import app.prefs2.Settings2;

import app.service.BaseForegroundService;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.obrimex.mobile.activity.ActivityScreenCapture;

public class ScreenCaptureService extends BaseForegroundService {
    public CaptureStateBase captureState;

    @Override
    public final Class<? extends BaseForegroundService> getServiceClass() {
        return ScreenCaptureService.class;
    }

    @Override
    public final int getNotificationId() {
        return 9593;
    }

    @Override
    public final ErrorView getStateHolder() {
        // No error panel is shown by this service, so it returns null.
        return null;
    }

    @Override
    public final SessionApi getController() {
        // No session controller belongs to this service, so it returns null.
        return null;
    }

    @Override
    public final void onCreate() {
        CharSequence titleText = getText(2131952836);
        CharSequence contentText = getText(2131952834);
        CharSequence tickerLabel = getText(2131952835);
        channelId = "emm_screencapture_id_lite";
        channelName = "EMM Screen Capture";
        channelDescription = "Screen Capture is running";
        notificationTitle = titleText;
        notificationText = contentText;
        smallIcon = 2131231048;
        tickerText = tickerLabel;

        AppComponent component = ((AppComponent) AppUtils.getEmmApplicationFromActivity(this).appComponent());
        displayInfo0 = component.databaseProvider.get();
        Settings2 settings = component.sessionProvider.get();
        preferencesManager0 = component.accountProvider.get();

        captureState = component.syncProvider.get();

        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Capture is stopped after the base class's teardown.
        captureState.stopCapture();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        boolean needRequestPermission = false;

        try {
            // While capture runs, a new start command is ignored, extras included.
            if (captureState.isRunning()) {
                return START_NOT_STICKY;
            }
            if (intent != null && intent.hasExtra("EXTRA_SCREENCAPTURE_PERMISSION_DATA")) {
                int i = Build.VERSION.SDK_INT;

                // From API 33 the data is read through the PackageCompat helper; on older versions
                // the untyped getParcelableExtra is used.
                captureState.setPermissionData((Intent) (i >= 33 ? PackageCompat.getScreenCaptureData(intent) : intent.getParcelableExtra("EXTRA_SCREENCAPTURE_PERMISSION_DATA")));
            }
            // Without permission the activity is opened to ask for it, and the capture reset below
            // is skipped.
            if (captureState.hasNoPermission()) {
                int mediaId = 0;
                if (intent != null && intent.hasExtra("EMI")) {
                    mediaId = intent.getIntExtra("EMI", 0);
                }

                int encodedValue = 0;
                if (intent != null && intent.hasExtra("SerTy")) {
                    encodedValue = intent.getIntExtra("SerTy", 0);
                }

                boolean useHighQuality = false;
                if (intent != null && intent.hasExtra("ImeCap")) {
                    useHighQuality = intent.getBooleanExtra("ImeCap", useHighQuality);
                }

                Context context = this;
                Class<ActivityScreenCapture> activityClass = ActivityScreenCapture.class;
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
                Intent captureIntent2 = app.util2.AppUtils.createIntent(context, activityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Extras are forwarded only when set: "EMI" 7 is passed on, while 0 or a missing
                // extra leaves it off the activity intent.
                if (mediaId > 0) {
                    captureIntent2.putExtra("EMI", mediaId);
                }
                if (encodedValue > 0) {
                    captureIntent2.putExtra("SerTy", encodedValue);
                }
                if (useHighQuality) {
                    captureIntent2.putExtra("ImeCap", true);
                }

                startActivity(captureIntent2);

                return START_NOT_STICKY;
            }

            if (intent != null && intent.hasExtra("EXTRA_SCREENCAPTURE_START")) {
                needRequestPermission = true;
            }
            // needRequestPermission is set only here, so the catch block can tell whether the
            // failure happened during a start request.
            if (needRequestPermission) {
                captureState.reset();
            }

        } catch (Exception e) {
            // The intent cannot be null here, because needRequestPermission is true only after the
            // intent was checked for the start extra.
            if (FlowUtils.isAboveAndroid13() && needRequestPermission && e instanceof SecurityException && !intent.hasExtra("NoTr")) {
                AppUtils.startScreenCapture(this, true, true, false);
            }
            // The toast is shown for every exception, whether or not the retry runs.
            Toast.makeText(this, getString(2131952174), Toast.LENGTH_SHORT).show();
        }
        // START_NOT_STICKY: the service is not recreated after being killed unless a new start
        // arrives.
        return START_NOT_STICKY;
    }
}
