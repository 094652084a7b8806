package com.obrimex.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import server.ServiceServer;
import signin.GoogleSignInStandIn;

/** The account screen, opened from the app's start by the bottom navigation's account tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {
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

    @Test
    public void theAccountTabOpensTheAccountWhoseSubscriptionRowOpensThePlans() throws Exception {
        SettingsPopupScreensTest.signedIn();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        tabs.findViewById(R.id.infoFragment).performClick();
        ShadowLooper.idleMainLooper();
        InfoFragment info = (InfoFragment) SettingsPopupScreensTest.shown(main);
        ScreensTest.await(() -> !info.viewModel.paused);
        assertTrue(info.binding.eighthItem.container.isShown());
        info.binding.eighthItem.container.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(SettingsPopupScreensTest.shown(main) instanceof SubscriptionFragment);
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.infoFragment, main.navController.getCurrentDestination().getId());
    }
}
