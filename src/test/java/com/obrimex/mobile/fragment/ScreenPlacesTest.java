package com.obrimex.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;
import com.obrimex.mobile.activity.ActivityMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.macro.ui.ContactFragment2;
import app.macro.ui.HelpFragment;
import app.ui.binding.ScrollFormBinding2;
import app.ui.binding.TitleBinding;
import app.macro.ui.ProfileFragment;
import app.macro.ui.SettingsFragment;
import nav.actions.PopupStatusAction;
import server.ServiceServer;
import signin.GoogleSignInStandIn;

/** The screens opened from the start, tapped where their views lie on screen, as a finger would. */
@RunWith(RobolectricTestRunner.class)
public class ScreenPlacesTest {
    ServiceServer server;

    @Before
    public void start() throws Exception {
        server = new ServiceServer(0);
        server.start();
        System.setProperty("obrimex.server.url", server.baseUrl());
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("obrimex.server.url");
        System.clearProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY);
    }

    /** Touches the screen at the middle of where the view lies in its window (a view of no size takes no touch). */
    public static void tap(View view) {
        touch(view);
        ShadowLooper.idleMainLooper();
    }

    /** The touch of a tap; the click it makes waits on the main looper. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Pulls the view down from near its top, as a finger pulls a list to refresh it. */
    static void pull(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + 20;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x, y + 30 * i, 0));
        }
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 250, MotionEvent.ACTION_UP, x, y + 300, 0));
        ShadowLooper.idleMainLooper();
    }

    static Button dialogButton(int which) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((AlertDialog) dialog).getButton(which);
    }

    @Test
    public void theWizardsNextAndBackButtonsSayWhatTheyDoAndItsPagesShowTheirTexts() throws Exception {
        WizardFragment wizard = FormScreensTest.open(R.id.wizardFragment, WizardFragment.class);
        assertEquals(wizard.getString(R.string.wizard_next), wizard.binding.backButton.getText().toString());
        assertEquals(wizard.getString(R.string.wizard_back), wizard.binding.nextButton.getText().toString());
        for (int step = 1; step <= 2; step++) {
            // The button takes one tap a second.
            Thread.sleep(1000);
            tap(wizard.binding.backButton);
            tap(dialogButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals(step, wizard.wizardViewModel.step);
        }
        SettingsFragment overlay = FormScreensTest.find(wizard.getChildFragmentManager(), SettingsFragment.class);
        assertTrue(ScreensTest.shows(overlay.getView(), wizard.getString(R.string.wizard_panels_text)));
        assertTrue(ScreensTest.shows(overlay.getView(), wizard.getString(R.string.action_binding2)));
        tap(wizard.binding.nextButton);
        assertEquals(1, wizard.wizardViewModel.step);

        // The help page's help site button opens the site's address.
        wizard.wizardViewModel.moveTo(3);
        ShadowLooper.idleMainLooper();
        tap(FormScreensTest.find(wizard.getChildFragmentManager(), ContactFragment2.class).binding.secondButton);
        assertEquals("www.service.example", shadowOf(wizard.requireActivity()).getNextStartedActivity().getData().getHost());

        wizard.wizardViewModel.moveTo(7);
        ShadowLooper.idleMainLooper();
        ProfileFragment last = FormScreensTest.find(wizard.getChildFragmentManager(), ProfileFragment.class);
        assertTrue(ScreensTest.shows(last.getView(), wizard.getString(R.string.wizard_done_title)));
        tap(wizard.binding.nextButton);
        tap(wizard.binding.nextButton);
        assertEquals(5, wizard.wizardViewModel.step);
        HelpFragment finish = FormScreensTest.find(wizard.getChildFragmentManager(), HelpFragment.class);
        assertTrue(ScreensTest.shows(finish.getView(), wizard.getString(R.string.wizard_finish_text)));
        tap(finish.binding.rootLayout);
        assertTrue(wizard.finishing);
    }

    @Test
    public void eachSettingsRowLiesBelowTheOneBeforeAndATapOnTheThirdOpensThePreferences() {
        // Signed in: the preferences, account and account deletion rows show.
        EMMApplication.instance.getAppComponent().appPrefsProvider.get().store.putValue("IsSignIn", true);
        SettingFragment settings = (SettingFragment) ScreensTest.open(R.id.settingFragment, null);
        View[] rows = {settings.binding.itemThree.container, settings.binding.itemOne.container, settings.binding.itemTwo.container};
        for (int i = 1; i < rows.length; i++) {
            assertTrue(rows[i].getTop() >= rows[i - 1].getBottom());
        }
        assertTrue(ScreensTest.shows(settings.binding.itemThree.container, settings.getString(R.string.main_content_binding_5)));
        tap(settings.binding.itemThree.container);
        assertTrue(settings.getParentFragmentManager().getPrimaryNavigationFragment() instanceof PrefAppFragment);
    }

    @Test
    public void signedInTheSettingsTabsDeveloperProfileRowOpensTheProfileWhoseNameReachesTheServer() throws Exception {
        EMMApplication.instance.getAppComponent().appPrefsProvider.get().store.putValue("TermsVer", 5);
        SettingsPopupScreensTest.signedIn();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        tap(main.<BottomNavigationView>findViewById(R.id.bottom_navigation).findViewById(R.id.settingFragment));
        SettingFragment settings = (SettingFragment) SettingsPopupScreensTest.shown(main);
        assertTrue(settings.binding.itemFour.container.isShown() && ScreensTest.shows(settings.binding.itemFour.container, "Developer profile"));
        tap(settings.binding.itemFour.container);
        DeveloperProfileFragment profile = (DeveloperProfileFragment) SettingsPopupScreensTest.shown(main);
        ScreensTest.await(() -> profile.viewModel.session != null);
        profile.binding.firstView.getEditText().setText("Ann's tools");
        tap(main.findViewById(R.id.submit));
        ScreensTest.await(() -> "Ann's tools".equals(EMMApplication.instance.getAppComponent().createCommunityService().getBitmapOptions().getName()));
    }

    @Test
    public void signedInTheSettingsFifthRowGoesBackToTheOneMacroList() throws Exception {
        EMMApplication.instance.getAppComponent().appPrefsProvider.get().store.putValue("TermsVer", 5);
        SettingsPopupScreensTest.signedIn();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        tap(main.<BottomNavigationView>findViewById(R.id.bottom_navigation).findViewById(R.id.settingFragment));
        tap(((SettingFragment) SettingsPopupScreensTest.shown(main)).binding.itemFive.container);
        assertTrue(SettingsPopupScreensTest.shown(main) instanceof MacroListFragment);
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theChangelogListsEveryNoteAndATapOnTheOldestOpensIt() throws Exception {
        server.publishNote(0, "1.0", "First release");
        server.publishNote(0, "1.1", "Colour checks");
        server.publishNote(0, "1.2", "Faster capture");
        ChangelogFragment list = (ChangelogFragment) ScreensTest.open(R.id.changelogFragment, null);
        ScreensTest.await(() -> list.binding.progressView.getAdapter() != null && list.binding.progressView.getAdapter().getItemCount() == 3);
        ShadowLooper.idleMainLooper();
        assertEquals(3, list.binding.progressView.getChildCount());
        View oldest = list.binding.progressView.getChildAt(2);
        assertTrue(ScreensTest.shows(oldest, "1.0"));
        tap(oldest);
        ChangelogDetailFragment detail = (ChangelogDetailFragment) list.getParentFragmentManager().getPrimaryNavigationFragment();
        detail.binding.executePendingBindings();
        assertEquals("1.0", ((ScrollFormBinding2) detail.binding).includedLayout.subtitleView.getText().toString());
    }

    @Test
    public void theTutorialCardsShowTheirTitlesAndATappedCardShowsItsHelpText() {
        EMMApplication.instance.getAppComponent().appPrefsProvider.get().store.putValue("TermsVer", 5);
        MacroListFragment list = (MacroListFragment) ScreensTest.open(0, null);
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_tutorial));
        ShadowLooper.idleMainLooper();
        TutorialFragment tutorials = (TutorialFragment) list.getParentFragmentManager().getPrimaryNavigationFragment();
        TitleBinding third = (TitleBinding) tutorials.binding.cellThree;
        assertEquals(tutorials.getString(R.string.config_binding_impl_3), third.titleView.getText().toString());
        assertTrue(third.cardView.getHeight() > 0);
        tap(third.cardView);
        View help = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(ScreensTest.shows(help, tutorials.getString(R.string.help_tutorial_1_text)));
        assertTrue(ScreensTest.shows(help, tutorials.getString(R.string.screen_cap_desc)));
    }

    @Test
    public void theStatusPopupIsWideEnoughToTapItsButtonsWhichSayWhatTheyOpen() {
        EMMApplication.instance.getAppComponent().appPrefsProvider.get().store.putValue("TermsVer", 5);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        PopupStatusAction action = new PopupStatusAction();
        action.args.put("id", 7);
        action.args.put("serviceType", 2);
        action.args.put("macroId", 7);
        main.navController.navigate(action);
        ShadowLooper.idleMainLooper();
        StatusFragment popup = (StatusFragment) SettingsPopupScreensTest.shown(main);
        // At least 280dp, whatever its texts' widths (the dialog theme's minimum width does not resolve).
        assertTrue(popup.binding.getRoot().getWidth() >= 280 * main.getResources().getDisplayMetrics().density);
        assertEquals(popup.getString(R.string.status_app_settings), popup.binding.primaryButton.getText().toString());
        assertEquals(popup.getString(R.string.status_battery_settings), popup.binding.secondaryButton.getText().toString());

        tap(popup.binding.infoButtonTwo);
        assertTrue(ScreensTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), popup.getString(R.string.help_status_2_text)));
        tap(dialogButton(DialogInterface.BUTTON_POSITIVE));

        // The buttons lie at the popup's end: the finger scrolls down to them.
        ((ScrollView) popup.binding.getRoot()).fullScroll(View.FOCUS_DOWN);
        ShadowLooper.idleMainLooper();
        tap(popup.binding.primaryButton);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        tap(popup.binding.secondaryButton);
        assertEquals("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());
    }
}
