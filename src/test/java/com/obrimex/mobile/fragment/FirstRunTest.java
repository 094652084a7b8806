package com.obrimex.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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

import app.prefs.AppPrefs;
import server.ServiceServer;
import sessionstate.FileMigrationViewModel;

/** The start decides a first run by the accepted terms version; the terms dialog's accept and decline. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    ServiceServer server;
    ActivityMain main;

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
    }

    AppPrefs prefs() {
        return EMMApplication.instance.getAppComponent().appPrefsProvider.get();
    }

    /** Starts the app as a launcher would; the screen on top (a dialog over the first screen, if one shows). */
    Fragment launch() {
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ShadowLooper.idleMainLooper();
        return top();
    }

    Fragment top() {
        FragmentManager screens = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        return screens.getFragments().isEmpty() ? null : screens.getFragments().get(screens.getFragments().size() - 1);
    }

    @Test
    public void aFreshInstallShowsTheTermsAndAcceptingThemLeadsOnToTheSetupWizard() throws Exception {
        WelcomeFragment terms = (WelcomeFragment) launch();
        assertEquals(-1, prefs().getTermsVersion());
        terms.binding.primaryButton.performClick();
        // The accept is the install's first contact with the server, made in the background.
        ScreensTest.await(() -> !(top() instanceof WelcomeFragment));
        assertEquals(5, prefs().getTermsVersion());
        assertTrue(prefs().isInitialized());
        assertEquals(R.id.wizardFragment, main.navController.getCurrentDestination().getId());
    }

    @Test
    public void acceptedTermsStartOnTheMacroList() {
        prefs().store.putValue("TermsVer", 5);
        // No earlier install's keys (kok): no file migration dialog, which the held lock would keep open.
        synchronized (FileMigrationViewModel.LOCK) {
            assertTrue(launch() instanceof MacroListFragment);
        }
    }

    @Test
    public void aUserWhoAcceptedEarlierTermsAcceptsTheNewOnesWithoutTheServer() {
        server.stop();
        prefs().store.putValue("Terms3", true);
        // Set up already: accepting goes back to the macro list rather than the wizard.
        prefs().store.putValue("WizDevType", 0);
        WelcomeFragment terms = (WelcomeFragment) launch();
        terms.binding.primaryButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(5, prefs().getTermsVersion());
        assertFalse(prefs().isInitialized());
        assertTrue(top() instanceof MacroListFragment);
    }

    @Test
    public void aFreshInstallWhoseFirstContactFailsClosesTheApp() throws Exception {
        server.stop();
        WelcomeFragment terms = (WelcomeFragment) launch();
        terms.binding.primaryButton.performClick();
        ScreensTest.await(() -> main.isFinishing());
        assertEquals(-1, prefs().getTermsVersion());
    }

    @Test
    public void decliningTheTermsClosesTheApp() {
        WelcomeFragment terms = (WelcomeFragment) launch();
        terms.binding.secondaryButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
        assertEquals(-1, prefs().getTermsVersion());
    }
}
