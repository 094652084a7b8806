package com.obrimex.mobile;

import android.app.Application;

import app.factory.AppComponent;
import nav.actions.CrashReportHandler;

/**
 * The application: builds the component graph once with itself and keeps the components that
 * live longer than one screen (the main activity's, the running services', and those a screen
 * shares with the screens it opens). A screen clears its field when it is left for good.
 */
public class EMMApplication extends Application {
    public static EMMApplication instance;

    public AppComponent component;
    public AppComponent.ActivityComponent activityComponent;
    public AppComponent.ScreenComponent screenComponent;
    /** The edit mode service's component while that service runs, else null. */
    public AppComponent.ServiceComponent currentService;
    /** The play mode service's component while that service runs, else null. */
    public AppComponent.ReceiverComponent currentPlayModeService;
    public AppComponent.ActivityComponent.ListComponent listComponent;
    public AppComponent.ActivityComponent.ModelComponent navComponent;
    public AppComponent.ActivityComponent.DetailComponent detailComponent;
    public AppComponent.ActivityComponent.StoreComponent storeComponent;
    public AppComponent.ActivityComponent.ForumComponent forumScope;
    public AppComponent.ActivityComponent.DialogComponent dialogComponent;
    /** The setup wizard's component while the wizard runs. */
    public AppComponent.ActivityComponent.WizardComponent currentFragment;
    public AppComponent.ActivityComponent.ThemeComponent themeComponent;
    public AppComponent.ActivityComponent.StatusComponent statusComponent;
    public AppComponent.ActivityComponent.SettingsComponent settingsComponent;
    public AppComponent.ActivityComponent.TaskComponent taskComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // OpenCV's native library, which every Mat needs, is loaded once at the start, as an app loads
        // its native libraries; the served OpenCV jar carries it for this machine's architecture.
        nu.pattern.OpenCV.loadLocally();
        component = new AppComponent(this);
        // The theme chosen in the preferences (0 the system's, 1 light, 2 dark) holds from the start.
        app.util.AppUtils.applyNightMode(this, component.settings2Provider.get().prefs.getInt(0, "pref_theme"));
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, Thread.getDefaultUncaughtExceptionHandler()));
    }

    public final AppComponent getAppComponent() {
        return component;
    }

    public final AppComponent appComponent() {
        return component;
    }

    /** The main activity's component; a new activity after the old one was destroyed gets a new one. */
    public final AppComponent.ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = component.new ActivityComponent();
        }
        return activityComponent;
    }

    /** Called when the main activity is finished: its screens' components go with it. */
    public final void releaseActivityComponent() {
        activityComponent = null;
        listComponent = null;
        navComponent = null;
        detailComponent = null;
        storeComponent = null;
        forumScope = null;
        dialogComponent = null;
        currentFragment = null;
        themeComponent = null;
        statusComponent = null;
        settingsComponent = null;
        taskComponent = null;
    }

    public final AppComponent.ScreenComponent getScreenComponent() {
        if (screenComponent == null) {
            screenComponent = component.new ScreenComponent();
        }
        return screenComponent;
    }

    /** Builds the edit mode service's component; the service clears currentService when it stops. */
    public final AppComponent.ServiceComponent serviceComponentBuilder() {
        currentService = component.new ServiceComponent();
        return currentService;
    }

    /** The running edit mode service's component, built if none runs. */
    public final AppComponent.ServiceComponent getServiceComponent() {
        if (currentService == null) {
            return serviceComponentBuilder();
        }
        return currentService;
    }

    public final AppComponent.ServiceComponent getComponent() {
        return getServiceComponent();
    }

    public final AppComponent.ServiceComponent component() {
        return getServiceComponent();
    }

    /** Builds the play mode service's component; the service clears it when it stops. */
    public final AppComponent.ReceiverComponent receiverComponentBuilder() {
        currentPlayModeService = component.new ReceiverComponent();
        return currentPlayModeService;
    }

    public final AppComponent.ReceiverComponent getReceiverComponent() {
        if (currentPlayModeService == null) {
            return receiverComponentBuilder();
        }
        return currentPlayModeService;
    }

    public final AppComponent.ActivityComponent.ListComponent getListComponent() {
        if (listComponent == null) {
            listComponent = getActivityComponent().new ListComponent();
        }
        return listComponent;
    }

    public final AppComponent.ActivityComponent.StoreComponent getStoreComponent() {
        if (storeComponent == null) {
            storeComponent = getActivityComponent().new StoreComponent();
        }
        return storeComponent;
    }

    public final AppComponent.ActivityComponent.ForumComponent getForumComponent() {
        if (forumScope == null) {
            forumScope = getActivityComponent().new ForumComponent();
        }
        return forumScope;
    }

    public final AppComponent.ActivityComponent.DialogComponent getDialogComponent() {
        if (dialogComponent == null) {
            dialogComponent = getActivityComponent().new DialogComponent();
        }
        return dialogComponent;
    }

    public final AppComponent.ActivityComponent.WizardComponent getWizardComponent() {
        if (currentFragment == null) {
            currentFragment = getActivityComponent().new WizardComponent();
        }
        return currentFragment;
    }

    public final AppComponent.ActivityComponent.ThemeComponent getThemeComponent() {
        if (themeComponent == null) {
            themeComponent = getActivityComponent().new ThemeComponent();
        }
        return themeComponent;
    }

    public final AppComponent.ActivityComponent.StatusComponent getStatusComponent() {
        if (statusComponent == null) {
            statusComponent = getActivityComponent().new StatusComponent();
        }
        return statusComponent;
    }

    public final AppComponent.ActivityComponent.SettingsComponent getSettingsComponent() {
        if (settingsComponent == null) {
            settingsComponent = getActivityComponent().new SettingsComponent();
        }
        return settingsComponent;
    }

    public final AppComponent.ActivityComponent.TaskComponent getTaskComponent() {
        if (taskComponent == null) {
            taskComponent = getActivityComponent().new TaskComponent();
        }
        return taskComponent;
    }

    /** A component of its own for a screen that shares none with others (tutorial, developer profile). */
    public final AppComponent.ActivityComponent.FragmentComponent getFragmentComponent() {
        return getActivityComponent().new FragmentComponent();
    }

    public final AppComponent.ActivityComponent.ProfileComponent getProfileComponent() {
        return getActivityComponent().new ProfileComponent();
    }
}
