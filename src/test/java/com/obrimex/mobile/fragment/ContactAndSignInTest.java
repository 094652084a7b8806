package com.obrimex.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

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

import app.ui.binding.ListSectionBinding;
import server.ServiceServer;

/** The contact dialog's form and the sign-in screen, opened through the app's navigation with the terms accepted. */
@RunWith(RobolectricTestRunner.class)
public class ContactAndSignInTest {
    ServiceServer server;
    ActivityMain main;

    @Before
    public void start() throws Exception {
        server = new ServiceServer(0);
        server.start();
        System.setProperty("obrimex.server.url", server.baseUrl());
        // The value the missing native library hands the client's AK header, set by the run.
        System.setProperty("obrimex.native.d", "run-key");
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("obrimex.server.url");
        System.clearProperty("obrimex.native.d");
    }

    Fragment open(int destination) {
        EMMApplication.instance.getAppComponent().appPrefsProvider.get().store.putValue("TermsVer", 5);
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.navController.navigate(destination);
        ShadowLooper.idleMainLooper();
        FragmentManager screens = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        return screens.getFragments().get(screens.getFragments().size() - 1);
    }

    @Test
    public void theContactFormSendsOnlyFilledFieldsToTheServerAndCloses() throws Exception {
        ContactFragment contact = (ContactFragment) open(R.id.contactUsFragment);
        ListSectionBinding form = contact.binding.row;
        form.container.performClick();
        ShadowLooper.idleMainLooper();
        // Empty fields fail their "required" rule: the error shows and nothing is sent.
        assertNotNull(form.customOne.getError());
        assertFalse(contact.viewModel.paused);
        form.customOne.getEditText().setText("Crash");
        form.customTwo.getEditText().setText("The editor closes when I rotate.");
        assertEquals("Crash", contact.viewModel.title);
        assertEquals("The editor closes when I rotate.", contact.viewModel.subtitle);
        form.container.performClick();
        assertNull(form.customOne.getError());
        assertTrue(contact.viewModel.paused);
        // The send goes through the app's client to the server, which keeps the message; the dialog closes.
        ScreensTest.await(() -> !contact.isAdded());
        assertEquals(1, server.messages().size());
        assertEquals("Crash", server.messages().get(0).get("title"));
        assertEquals("The editor closes when I rotate.", server.messages().get(0).get("text"));
    }

    @Test
    public void aContactSendThatFailsStopsLoadingAndKeepsTheDialogOpen() throws Exception {
        // Without the native library's value the client cannot build its request.
        System.clearProperty("obrimex.native.d");
        ContactFragment contact = (ContactFragment) open(R.id.contactUsFragment);
        ListSectionBinding form = contact.binding.row;
        form.customOne.getEditText().setText("Crash");
        form.customTwo.getEditText().setText("Lost");
        form.container.performClick();
        ScreensTest.await(() -> !contact.viewModel.paused);
        assertTrue(contact.isAdded());
        assertTrue(server.messages().isEmpty());
    }

    @Test
    public void theSignInScreenBindsTheAccountNameAndShowsTheSignInRunning() throws Exception {
        LoginFragment login = (LoginFragment) open(R.id.loginFragment);
        EditText name = login.binding.headerView.getEditText();
        login.binding.recyclerView.performClick();
        // An empty name is refused before any sign-in starts.
        assertNotNull(login.binding.headerView.getError());
        assertFalse(login.viewModel.loading);
        name.setText("ann");
        assertEquals("ann", login.viewModel.username);
        login.binding.recyclerView.performClick();
        assertEquals("ann", login.viewModel.preferences.store.getString("user_last", null));
        // Without a Google sign-in before it, the server refuses the name and the sign-in ends.
        ScreensTest.await(() -> !login.viewModel.loading);
        assertFalse(login.binding.recyclerView.loading);
        login.viewModel.startLoading();
        ShadowLooper.idleMainLooper();
        assertTrue(login.binding.recyclerView.loading);
        assertFalse(login.binding.signInButton.isEnabled());
    }
}
