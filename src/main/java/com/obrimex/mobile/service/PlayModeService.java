/*
 * Foreground service that runs a macro in an overlay window, the play-mode counterpart of the edit
 * service. onCreate fills the notification fields, takes collaborators from the receiver
 * component, and builds the positioned overlay and the overlay window factory before calling
 * super.onCreate. It registers the playback listener and, unless tutorial 64L was shown, a ready
 * callback; both happen before and regardless of the overlay attempt. If the window cannot be
 * added the service is marked stopped. onDestroy stops the capture service and capture flow, tears
 * down the overlay and disconnects playback.
 */
package com.obrimex.mobile.service;

import errors.ErrorPanelView;
import app.screen.ErrorView;

import app.api2.PlaybackApi;
import app.api2.SessionApi;

import app.capture.PositionedOverlay;
import app.capture.OverlayViewFactory;

import app.capture.listener.CaptureControllerContract;
import app.capture.listener.WindowHost;
import app.capture.listener.WindowController;
import app.capture.listener.NetworkMonitor;
import app.capture.listener.OverlayPanelContract;
import app.capture.listener.ScreenListener;

import app.factory.AppComponent;
import app.factory.ActionDispatcher;

import app.tracking.SecondaryMetricsFactory;

import app.ui4.TutorialManager;

import app.capture2.CallbackDispatcher;

import app.service.BaseForegroundService;

import app.ui2.RetryScheduler;

import app.overlay2.PlayModeOverlay;

import app.runtime.task.FontLoadTask;

import app.util.AppUtils;

import app.window.IntentExtras;



import data.repository.ItemRepository;

import app.prefs2.Settings2;

import androidx.databinding.ViewDataBinding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class PlayModeService extends BaseForegroundService {
    public static final int NO_FLAGS = 0;

    public OverlayViewFactory overlayViewFactory;
    public TutorialManager tutorialManager;
    public View rootView;
    public PositionedOverlay positionedOverlay;
    public CaptureControllerContract captureFlow;
    public ItemRepository itemRepository;
    public ErrorPanelView errorPanel;
    public PlaybackApi playbackApi;

    @Override
    public final Class<? extends BaseForegroundService> getServiceClass() {
        return PlayModeService.class;
    }

    @Override
    public final int getNotificationId() {
        // Play mode's notification id, separate from edit mode's 5993 and screen capture's 9593.
        return 3995;
    }

    @Override
    public final ErrorView getStateHolder() {
        // Null until onCreate has taken the panel from its provider.
        return errorPanel;
    }

    @Override
    public final SessionApi getController() {
        return playbackApi;
    }

    @Override
    public final View getWindowView() {
        return rootView;
    }

    @Override
    public final void onCreate() {
        CharSequence titleText = getText(2131952833);
        CharSequence contentText = getText(2131952831);
        CharSequence tickerLabel = getText(2131952832);
        channelId = "emm_playmode_id_lite";
        channelName = "EMM - Play Mode";
        channelDescription = "Run a macro";
        notificationTitle = titleText;
        notificationText = contentText;
        smallIcon = 2131231048;
        tickerText = tickerLabel;

        // Play mode draws its collaborators from the receiver component, where edit mode uses the
        // service component.
        AppComponent.ReceiverComponent component = (AppComponent.ReceiverComponent) AppUtils.getEmmApplicationFromActivity(this).receiverComponentBuilder();
        displayInfo0 = component.appComponent.databaseProvider.get();
        Settings2 sessionSettings = component.appComponent.sessionProvider.get();
        preferencesManager0 = component.appComponent.accountProvider.get();
        errorPanel = component.errorPanelProvider.get();

        playbackApi = component.playbackApiProvider.get();
        itemRepository = component.appComponent.encryptionProvider.get();
        captureFlow = component.captureFlowProvider.get();

        ScreenListener listener = component.screenListenerProvider.get();
        PlaybackApi ad = component.playbackApiProvider.get();
        WindowController caller = component.appComponent.httpClientProvider.get();
        WindowHost preferencesManager = component.appComponent.accountProvider.get();
        Settings2 dataManager = component.appComponent.sessionProvider.get();
        PlayModeOverlay playModeOverlay0 = component.playModeOverlayProvider.get();
        OverlayPanelContract overlayPanelContract = component.overlayPanelContractProvider.get();
        SecondaryMetricsFactory metricsFactory = component.secondaryFactoryProvider.get();
        NetworkMonitor networkMonitor = component.appComponent.activityComponentProvider.get();
        // The scheduler watches the network monitor and holds the playback API; it goes to the
        // positioned overlay as its last argument.
        RetryScheduler retryScheduler = new RetryScheduler(networkMonitor);
        retryScheduler.setAd(ad);
        positionedOverlay = new PositionedOverlay(listener, caller, preferencesManager, dataManager, playModeOverlay0, overlayPanelContract, metricsFactory, retryScheduler);
        tutorialManager = component.appComponent.createStatsCollector();

        WindowController httpClient = component.appComponent.httpClientProvider.get();
        WindowHost windowHost = component.appComponent.accountProvider.get();
        overlayViewFactory = new OverlayViewFactory(windowHost, httpClient);
        Settings2 settings = component.appComponent.sessionProvider.get();

        // The fields are all set before super.onCreate(), and the listeners are registered only
        // after it.
        super.onCreate();

        playbackApi.addListener(new CallbackDispatcher(6, this));

        // The ready callback is queued only while tutorial 64L has not been shown.
        if (!tutorialManager.isTutorialShown(64L)) {
            playbackApi.whenReady(new ActionDispatcher(4, this));
        }

        boolean overlayAdded = overlayViewFactory.addOverlayWindow(this);
        if (overlayAdded) {
            rootView = overlayViewFactory.createView(this, this, positionedOverlay);
        }

        // When the window was added but createView returned null, the service is neither marked
        // stopped nor posts the font task.
        if (!overlayAdded) {
            stopped = true;
        } else if (rootView != null) {
            // Posting runs the task on the view's UI thread after onCreate returns, not inside it.
            rootView.post(new FontLoadTask(15, this));
        }

        observeViewModel();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Context context = getApplicationContext();
        context.stopService(app.util2.AppUtils.createIntent(context, ScreenCaptureService.class));

        // The capture flow is stopped before its overlay is taken apart.
        captureFlow.stop();

        // Tear down the overlay and its binding
        PositionedOverlay overlay = positionedOverlay;
        ViewDataBinding binding = overlay.binding;
        // The binding may already be null, so it is unbound only when present.
        if (binding != null) {
            binding.unbind();
        }
        overlay.layoutController.dismiss();
        // The results panel's window goes with the controls'.
        overlay.viewTracker.dismiss();
        overlay.factory.cancelRetry();
        overlay.binding = null;
        positionedOverlay = null;

        playbackApi.disconnect();
        // With this field null, a start command after teardown skips setFilter because of the null
        // check in onStartCommand.
        playbackApi = null;

        try {
            // Last step; any exception is swallowed so it cannot surface from onDestroy.
            AppUtils.getEmmApplicationFromActivity(this).currentPlayModeService = null;
        } catch (Exception ignored) {
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // The macro the service was started for ("EMI", its list id) goes to the session, whose
        // play presenter loads it.
        if (intent != null && intent.hasExtra("EMI") && playbackApi != null) {
            playbackApi.setFilter(new IntentExtras("EMI", null, false, intent.getIntExtra("EMI", 0)));
        }
        // START_NOT_STICKY: the service is not recreated after being killed unless a new start
        // arrives.
        return START_NOT_STICKY;
    }
}
