package com.obrimex.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowLooper;

import app.ui.binding.IconLabelBinding;
import app.ui.binding.LinearOptionBinding;
import server.ServiceServer;
import signin.GoogleSignInStandIn;

/** The account screen, opened from the app's start by the bottom navigation's account tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {
    ServiceServer server;
    ActivityMain main;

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

    /** Signed in, the app starts and the account tab is tapped where it lies. */
    private InfoFragment openTheAccountTab() throws Exception {
        SettingsPopupScreensTest.signedIn();
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        ScreenPlacesTest.tap(tabs.findViewById(R.id.infoFragment));
        InfoFragment info = (InfoFragment) SettingsPopupScreensTest.shown(main);
        ScreensTest.await(() -> !info.viewModel.paused);
        return info;
    }

    /** The screen scrolls the row into view, as a finger would. */
    private static TextView scrolledTo(TextView label) {
        label.requestRectangleOnScreen(new Rect(0, 0, label.getWidth(), label.getHeight()), true);
        ShadowLooper.idleMainLooper();
        return label;
    }

    @Test
    public void aTabTappedAgainKeepsItsOneScreenAndAfterBackTheHighlightedTabIsTheScreenShown() throws Exception {
        SettingsPopupScreensTest.signedIn();
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        ScreenPlacesTest.tap(tabs.findViewById(R.id.storeFragment));
        ScreenPlacesTest.tap(tabs.findViewById(R.id.storeFragment));
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(SettingsPopupScreensTest.shown(main) instanceof MacroListFragment);
        assertEquals(R.id.macro_list_fragment, tabs.getSelectedItemId());
        ScreenPlacesTest.tap(tabs.findViewById(R.id.storeFragment));
        ScreenPlacesTest.tap(tabs.findViewById(R.id.forumFragment));
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(tabs.getSelectedItemId(), main.navController.getCurrentDestination().getId());
    }

    @Test
    public void aTabLeftOnADeeperScreenOpensItsOwnScreenAgainHighlighted() throws Exception {
        SettingsPopupScreensTest.signedIn();
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        ScreenPlacesTest.tap(tabs.findViewById(R.id.settingFragment));
        ScreenPlacesTest.tap(((SettingFragment) SettingsPopupScreensTest.shown(main)).binding.itemFour.container);
        assertTrue(SettingsPopupScreensTest.shown(main) instanceof DeveloperProfileFragment);
        ScreenPlacesTest.tap(tabs.findViewById(R.id.macro_list_fragment));
        ScreenPlacesTest.tap(tabs.findViewById(R.id.settingFragment));
        assertTrue(SettingsPopupScreensTest.shown(main) instanceof SettingFragment);
        assertEquals(R.id.settingFragment, tabs.getSelectedItemId());
    }

    @Test
    public void afterThePreferencesTheBarShowsAgainAndItsTabsOpenTheirScreens() throws Exception {
        SettingsPopupScreensTest.signedIn();
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        ScreenPlacesTest.tap(tabs.findViewById(R.id.settingFragment));
        ScreenPlacesTest.tap(((SettingFragment) SettingsPopupScreensTest.shown(main)).binding.itemThree.container);
        assertFalse(tabs.isShown());
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        ScreenPlacesTest.tap(tabs.findViewById(R.id.storeFragment));
        assertTrue(SettingsPopupScreensTest.shown(main) instanceof StoreFragment);
    }

    @Test
    public void theAccountTabOpensTheAccountWhoseSubscriptionRowOpensThePlans() throws Exception {
        InfoFragment info = openTheAccountTab();
        ScreenPlacesTest.tap(scrolledTo(((IconLabelBinding) info.binding.eighthItem).label2));
        assertTrue(SettingsPopupScreensTest.shown(main) instanceof SubscriptionFragment);
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.infoFragment, main.navController.getCurrentDestination().getId());
    }

    @Test
    public void theSignOutRowSignsOutAndTheScreenShowsTheSignedOutAccount() throws Exception {
        InfoFragment info = openTheAccountTab();
        TextView signOut = scrolledTo(((IconLabelBinding) info.binding.fourthItem).label2);
        ScreenPlacesTest.tap(signOut);
        ScreensTest.await(() -> !info.viewModel.paused);
        assertFalse(info.viewModel.source.isSignedIn());
        assertFalse(signOut.isShown());
        assertTrue(ScreensTest.shows(info.getView(), "Anon"));
    }

    @Test
    public void theSignedInAccountsRowsShowWhatTheyDo() throws Exception {
        InfoFragment info = openTheAccountTab();
        LinearOptionBinding[] rows = {info.binding.firstRow, info.binding.firstItem, info.binding.secondItem, info.binding.fourthItem,
                info.binding.fifthItem, info.binding.sixthItem, info.binding.seventhItem, info.binding.eighthItem};
        String[] texts = {"Restore purchases", "Expand storage", "Help site", "Sign out", "Change user name", "Help",
                "Top up reputation", "Subscription plans"};
        for (int i = 0; i < rows.length; i++) {
            TextView label = scrolledTo(((IconLabelBinding) rows[i]).label2);
            assertEquals(texts[i], label.getText().toString());
            assertTrue(texts[i], label.isShown() && label.getGlobalVisibleRect(new Rect()) && label.getWidth() > 0);
        }
        // The name row opens the name form, headed by what it does there.
        ScreenPlacesTest.tap(scrolledTo(((IconLabelBinding) info.binding.fifthItem).label2));
        assertEquals("Change your user name", ((LoginCompleteFragment) SettingsPopupScreensTest.shown(main)).binding.textView.getText().toString());
    }
}
