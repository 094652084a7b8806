package com.obrimex.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.SeekBarPreference;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;
import com.obrimex.mobile.activity.ActivityMain;
import com.obrimex.mobile.core.service.EMMAccessibility;
import com.obrimex.mobile.service.PlayModeService;
import com.obrimex.mobile.service.ScreenCaptureService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import app.prefs2.Settings2;
import app.event.CaptureEvent;
import app.factory.AppComponent;
import app.ui.binding.EditFormBinding2;
import nav.actions.PopupStatusAction;
import server.ServiceServer;
import signin.GoogleSignInStandIn;
import task.actions.StreamViewModel;

/** The preferences, the pre-run status popup and the subscription screen, opened through the app's navigation. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPopupScreensTest {
    ServiceServer server;

    @Before
    public void start() throws Exception {
        server = new ServiceServer(0);
        server.start();
        System.setProperty("obrimex.server.url", server.baseUrl());
        EMMApplication.instance.getAppComponent().appPrefsProvider.get().store.putValue("TermsVer", 5);
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("obrimex.server.url");
        System.clearProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY);
    }

    static Fragment shown(ActivityMain main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                .getFragments().get(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                        .getChildFragmentManager().getFragments().size() - 1);
    }

    @Test
    public void thePreferencesStoreTheThemeTheAutoHideAndThePanelOpacity() {
        SettingFragment settingsScreen = (SettingFragment) ScreensTest.open(R.id.settingFragment, null);
        settingsScreen.binding.itemThree.container.performClick();
        ShadowLooper.idleMainLooper();
        PrefAppFragment prefs = (PrefAppFragment) settingsScreen.getParentFragmentManager().getPrimaryNavigationFragment();
        Settings2 settings = prefs.appSettings;
        ((CheckBoxPreference) prefs.findPreference("pref_em_autohide")).callChangeListener(true);
        SeekBarPreference opacity = prefs.findPreference("pref_pm_panelopacity");
        opacity.callChangeListener(55);
        assertTrue(settings.prefs.getBoolean("pref_em_hideonstartup", false));
        assertEquals(55, settings.prefs.getInt(100, "pref_pm_panelopacity"));
        assertEquals("0.55", opacity.getSummary().toString());
        ListPreference theme = prefs.findPreference("pref_theme");
        assertFalse(theme.callChangeListener("dark"));
        assertTrue(theme.callChangeListener("2"));
        assertEquals(2, settings.prefs.getInt(0, "pref_theme"));
    }

    @Test
    public void theStatusPopupAsksForTheOverlayPermissionAndOnceAllowedStartsTheCaptureAndTheMacrosMode() {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        ActivityMain main = controller.get();
        PopupStatusAction action = new PopupStatusAction();
        action.args.put("id", 7);
        action.args.put("serviceType", 2);
        action.args.put("macroId", 7);
        ShadowSettings.setCanDrawOverlays(false);
        main.navController.navigate(action);
        ShadowLooper.idleMainLooper();
        StatusFragment popup = (StatusFragment) shown(main);
        assertEquals(main.getText(2131952927), popup.binding.statusText.getText());
        assertEquals(View.VISIBLE, popup.binding.permissionButton.getVisibility());
        Application app = RuntimeEnvironment.getApplication();
        assertNull(shadowOf(app).getNextStartedService());

        // Back from the settings with overlays allowed and the accessibility service on: the first
        // return marks the popup ready, the next one finds everything in place and starts.
        ShadowSettings.setCanDrawOverlays(true);
        EMMAccessibility.instance = Robolectric.setupService(EMMAccessibility.class);
        try {
            controller.pause().resume();
            assertEquals(View.GONE, popup.binding.permissionButton.getVisibility());
            assertNull(shadowOf(app).getNextStartedService());
            controller.pause().resume();
            ShadowLooper.idleMainLooper();
        } finally {
            EMMAccessibility.instance = null;
        }
        assertEquals(ScreenCaptureService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Intent mode = shadowOf(app).getNextStartedService();
        assertEquals(PlayModeService.class.getName(), mode.getComponent().getClassName());
        assertEquals(7, mode.getIntExtra("EMI", 0));
        assertNull(popup.binding);
    }

    @Test
    public void theStatusPopupRowsFollowTheStatesAndItsButtonsReachTheViewModel() {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        ActivityMain main = controller.get();
        PopupStatusAction action = new PopupStatusAction();
        action.args.put("id", 7);
        action.args.put("serviceType", 2);
        action.args.put("macroId", 7);
        ShadowSettings.setCanDrawOverlays(false);
        main.navController.navigate(action);
        ShadowLooper.idleMainLooper();
        StatusFragment popup = (StatusFragment) shown(main);
        assertEquals(main.getText(R.string.status_not_ready), popup.binding.valueOne.getText());
        assertEquals(main.getText(R.string.status_not_needed), popup.binding.valueThree.getText());
        assertTrue(popup.binding.modeOffButton.isChecked());

        // Overlays allowed, no accessibility service: the next check re-reads the overlay row only.
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(main.getText(R.string.status_ready), popup.binding.valueOne.getText());
        assertEquals(main.getText(R.string.status_not_ready), popup.binding.valueTwo.getText());

        Application app = RuntimeEnvironment.getApplication();
        popup.binding.permissionButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowSettings.setCanDrawOverlays(false);
        popup.binding.permissionButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());

        popup.binding.modeOnButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, popup.statusViewModel.preferences.prefs.getInt(0, "CaptureMode"));
        assertEquals(ScreenCaptureService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(popup.binding.modeOnButton.isChecked());
    }

    @Test
    public void theSubscriptionShowsTheBuiltInPricesAndASignedOutBuyAsksToSignInFirst() {
        SubscriptionFragment plans = (SubscriptionFragment) ScreensTest.open(R.id.subscriptionFragment, null);
        assertTrue(ScreensTest.shows(plans.getView(), "$6.99"));
        plans.binding.actionButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ScreensTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), plans.getString(2131952608)));
    }

    /** Signs the app in as the stand-in's Google account, with a session on the server. */
    static void signedIn() throws Exception {
        AppComponent graph = EMMApplication.instance.getAppComponent();
        System.setProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY, "ann@example.org");
        GoogleSignInAccount account = GoogleSignInStandIn.answer(new Intent()).getParcelableExtra("googleSignInAccount");
        graph.appPrefsProvider.get().store.putValue("GoogleIdToken", account.getIdToken());
        graph.appPrefsProvider.get().setSignInMethod(1);
        graph.createSecureStore().accounts.refreshSession(true);
    }

    @Test
    public void theAccountInfoShowsTheSignedInAccountAndItsPurchaseCheckStopsAtTheHiddenRequest() throws Exception {
        signedIn();
        InfoFragment info = (InfoFragment) ScreensTest.open(R.id.infoFragment, null);
        StreamViewModel model = info.viewModel;
        ScreensTest.await(() -> !model.paused);
        assertTrue(ScreensTest.shows(info.getView(), "user1"));
        info.binding.seventhItem.getRoot().performClick();
        assertTrue(model.paused);
        ScreensTest.await(() -> !model.paused);
        // The check is a request program for the hidden runtime: the screen shows the error.
        assertEquals(model.alertBuilder.defaultErrorRes, ((CaptureEvent<?>) model.alertBuilder.view.liveData.getValue()).content);
    }

    @Test
    public void theTutorialsScreenFromTheListsMenuShowsAChosenTutorialAgainAndMarksItShown() {
        MacroListFragment list = (MacroListFragment) ScreensTest.open(0, null);
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_tutorial));
        ShadowLooper.idleMainLooper();
        TutorialFragment tutorials = (TutorialFragment) list.getParentFragmentManager().getPrimaryNavigationFragment();
        tutorials.binding.cellThree.cardView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1L, tutorials.sessionStore.settings.prefs.getLong(0L, "Tuts") & 1L);
    }

    @Test
    public void theNameRowOfTheAccountInfoOpensTheNameFormWhichSavesTheTypedNameOnTheServer() throws Exception {
        signedIn();
        InfoFragment info = (InfoFragment) ScreensTest.open(R.id.infoFragment, null);
        ScreensTest.await(() -> !info.viewModel.paused);
        // The info rows stand one under another.
        java.util.Set<Integer> tops = new java.util.HashSet<>();
        for (app.ui.binding.LinearOptionBinding row : new app.ui.binding.LinearOptionBinding[] {info.binding.firstRow, info.binding.firstItem,
                info.binding.secondItem, info.binding.fourthItem, info.binding.fifthItem, info.binding.sixthItem}) {
            assertTrue(tops.add(row.l.getTop()));
        }
        info.binding.fifthItem.container.performClick();
        ShadowLooper.idleMainLooper();
        LoginCompleteFragment form = (LoginCompleteFragment) info.getParentFragmentManager().getPrimaryNavigationFragment();
        // A generated name ("u_...") is refused with a message saying why.
        ((EditFormBinding2) form.binding).inputLayout.setText("u_7");
        form.binding.choiceView.performClick();
        ScreensTest.await(() -> ScreensTest.shows(form.requireActivity().getWindow().getDecorView(),
                form.getString(R.string.show_message_fragment_click_listener)));
        ((EditFormBinding2) form.binding).inputLayout.setText("ann_m");
        form.binding.choiceView.performClick();
        ScreensTest.await(() -> !form.viewModel.loading);
        assertTrue(form.viewModel.retrying);
        assertEquals("ann_m", form.viewModel.repository.getAccountName());
    }
}
