/*
 * Foreground service that runs macro editing in an overlay window. onCreate fills the notification
 * fields, takes its collaborators from the service component, and builds the floating button and
 * the overlay window factory. Only then does it call super.onCreate and register session
 * listeners. If the overlay window cannot be added, the service marks itself stopped and skips the
 * view, profile and tutorial setup. onStartCommand passes the "EMI" macro id to the session.
 * onDestroy stops the capture service and tears down what onCreate built, nulling fields as it
 * goes.
 */
package com.obrimex.mobile.service;

import app.ui.binding.ImageItemBinding;

import app.ui2.RetryScheduler;

import app.util.AppUtils;

import app.capture.OverlayViewFactory;
import app.capture.FloatingButtonView;

import app.detail.DetailScreen;
import app.detail.ImageFormScreen;

import app.capture.listener.WindowHost;
import app.capture.listener.WindowController;
import app.capture.listener.NetworkMonitor;
import app.capture.listener.OverlayHost;

import app.factory.AppComponent;
import app.factory.ActionDispatcher;

import app.tracking.PrimaryMetricsFactory;

import app.ui4.TutorialManager;

import app.capture2.CallbackDispatcher;

import app.service.BaseForegroundService;

import androidx.databinding.ViewDataBinding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import panel.ExpandablePanel;

import app.subscription.AdSubscription;

import app.api2.SessionApi;
import app.api2.UserSessionApi;

import data.repository.ItemRepository;

import app.overlay2.OverlayVisibilityController;

import app.task.TaskDispatcher;

import app.capture.listener.ResourceHub;

import errors.ErrorPanel;
import app.screen.ErrorView;

import app.logging.Logger2;

import app.prefs2.Settings2;

import app.check.IntegrityCheck;



public class EditModeService extends BaseForegroundService {
    public static final int NO_FLAGS = 0;

    public DetailScreen detailScreen;
    public ImageFormScreen imageFormScreen;
    public TutorialManager tutorialManager;

    public ResourceHub clearable;
    public ItemRepository itemRepository;
    public FloatingButtonView floatingButtonView;
    public ErrorPanel errorPanel;
    public UserSessionApi userSessionApi;
    public View rootView;
    public AdSubscription adSubscription;
    public OverlayViewFactory overlayViewFactory;

    @Override
    public final Class<? extends BaseForegroundService> getServiceClass() {
        return EditModeService.class;
    }

    @Override
    public final int getNotificationId() {
        // Each service here uses its own notification id: 5993 for edit mode, 3995 for play mode
        // and 9593 for screen capture.
        return 5993;
    }

    @Override
    public final ErrorView getStateHolder() {
        // Null until onCreate has taken the panel from its provider.
        return errorPanel;
    }

    @Override
    public final SessionApi getController() {
        return userSessionApi;
    }

    @Override
    public final View getWindowView() {
        // Stays null when the overlay window could not be added or createView returned nothing.
        return rootView;
    }

    @Override
    public final void onCreate() {
        // The notification and channel fields are all set before super.onCreate() runs, which
        // happens only after these and the injected fields below.
        CharSequence titleText = getText(2131952830);
        CharSequence contentText = getText(2131952828);
        CharSequence tickerLabel = getText(2131952829);
        channelId = "emm_editmode_id_lite";
        channelName = "EMM - Edit Mode";
        channelDescription = "Edit a macro";
        notificationTitle = titleText;
        notificationText = contentText;
        smallIcon = 2131231048;
        tickerText = tickerLabel;

        AppComponent.ServiceComponent component = (AppComponent.ServiceComponent) AppUtils.getEmmApplicationFromActivity(this).serviceComponentBuilder();

        displayInfo0 = component.appComponent.databaseProvider.get();
        Settings2 settings = component.appComponent.sessionProvider.get();
        preferencesManager0 = component.appComponent.accountProvider.get();
        errorPanel = component.errorPanelProvider.get();
        userSessionApi = component.userSessionApiProvider.get();
        itemRepository = component.appComponent.encryptionProvider.get();

        OverlayHost overlayHost = component.overlayHostProvider.get();
        WindowHost windowHost = component.appComponent.accountProvider.get();
        ExpandablePanel expandablePanel = component.expandablePanelProvider.get();
        OverlayVisibilityController visibilityController = component.visibilityControllerProvider.get();
        Logger2 logger2 = component.loggerProvider.get();
        UserSessionApi ad = component.userSessionApiProvider.get();
        PrimaryMetricsFactory colors = component.colorsProvider.get();
        NetworkMonitor activityCallback = component.appComponent.activityComponentProvider.get();
        // The retry scheduler watches the network monitor and holds the session API; it is the
        // floating button's last argument, and onDestroy cancels its retry through the button's
        // colors field.
        RetryScheduler factory = new RetryScheduler(activityCallback);
        factory.setAd(ad);
        floatingButtonView = new FloatingButtonView(overlayHost, windowHost, expandablePanel, visibilityController, logger2, colors, factory);

        // Kept local; once rootView exists, its factory container and host view are pointed at
        // that view.
        IntegrityCheck integrityCheck = component.integrityCheckProvider.get();

        detailScreen = component.detailScreenProvider.get();
        imageFormScreen = component.imageFormScreenProvider.get();
        clearable = component.clearableProvider.get();
        // The script step's test run listens to the session from now on.
        component.testRunProvider.get();

        WindowController httpClient = component.appComponent.httpClientProvider.get();
        WindowHost windowHost2 = component.appComponent.accountProvider.get();
        // onDestroy uses this factory's window controller to remove rootView, so the factory must
        // outlive the view.
        overlayViewFactory = new OverlayViewFactory(windowHost2, httpClient);

        tutorialManager = component.appComponent.createStatsCollector();
        component.appComponent.createSyncManager();

        super.onCreate();

        userSessionApi.addListener(new ActionDispatcher(3, this));

        // When the window cannot be added, rootView and adSubscription stay null, and onDestroy
        // checks both before using them.
        if (overlayViewFactory.addOverlayWindow(this)) {
            // The panel's window is the overlay's: the screens its stack opens are shown in it.
            rootView = overlayViewFactory.createView(this, this, floatingButtonView);
            if (rootView != null) {
                integrityCheck.factory.container = (android.view.ViewGroup) rootView;
                ((app.overlay.OverlayHost) integrityCheck.host).view = rootView;
            }
            // The subscription is kept so onDestroy can dispose it.
            adSubscription =
                    userSessionApi.fetchProfile(new TaskDispatcher(28, this));

            // A ready callback is queued only while tutorial 1L has not been shown.
            if (!tutorialManager.isTutorialShown(1L)) {
                userSessionApi.whenReady(new CallbackDispatcher(5, this));
            }
        } else {
            stopped = true;
        }

        // Runs whether or not the overlay was added.
        observeViewModel();
    }

    @Override
    public final void onDestroy() {
        // Leaving edit mode also stops the screen capture service.
        super.onDestroy();
        Context context = getApplicationContext();
        context.stopService(app.util2.AppUtils.createIntent(context, ScreenCaptureService.class));

        userSessionApi.disconnect();
        // With this field null, a start command that arrives after teardown skips setFilter,
        // because onStartCommand checks for null.
        userSessionApi = null;

        // Tear down the floating button and everything it attached
        FloatingButtonView buttonView = floatingButtonView;
        ViewDataBinding binding = (ImageItemBinding) buttonView.binding;
        // The binding may already be null, so it is unbound only when present.
        if (binding != null) {
            binding.unbind();
        }
        ((ExpandablePanel) buttonView.overlayState).dismiss();
        OverlayVisibilityController controller = (OverlayVisibilityController) buttonView.resourcesHolder;
        View controllerView = controller.view;
        // Only a view that is still attached to a window is removed.
        if (controllerView != null && controllerView.isAttachedToWindow()) {
            controller.windowHelper.removeView(controller.view);
        }
        if (controller.stack != null) {
            // The controller takes itself off the stack's listener list so the stack no longer
            // calls it after teardown.
            controller.stack.listeners.remove(controller);
        }
        ((Logger2) buttonView.settings).release();
        ((RetryScheduler) buttonView.colors).cancelRetry();
        buttonView.binding = null;
        floatingButtonView = null;
        // The panel's window goes too, with the overlay screens shown in it.
        if (rootView != null) {
            overlayViewFactory.windowController.removeView(rootView);
        }

        // Each screen is finished with onDone only if it was created, then dropped.
        if (detailScreen != null) {
            detailScreen.onDone();
        }
        detailScreen = null;

        if (imageFormScreen != null) {
            imageFormScreen.onDone();
        }
        imageFormScreen = null;

        if (clearable != null) {
            clearable.clear();
        }
        clearable = null;

        // Null when the overlay failed in onCreate, since the profile fetch was skipped.
        if (adSubscription != null) {
            adSubscription.dispose();
        }

        try {
            // This is the last step, and any exception from it is swallowed so it cannot surface
            // from onDestroy.
            AppUtils.getEmmApplicationFromActivity(this).currentService = null;
        } catch (Exception ignored) {
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // The macro the service was started for ("EMI", its list id) goes to the session, whose
        // presenter loads it, as the play mode's does.
        if (intent != null && intent.hasExtra("EMI") && userSessionApi != null) {
            userSessionApi.setFilter(new app.window.IntentExtras("EMI", null, false, intent.getIntExtra("EMI", 0)));
        }
        // START_NOT_STICKY: the system does not recreate the service after killing it unless a new
        // start arrives.
        return START_NOT_STICKY;
    }
}
