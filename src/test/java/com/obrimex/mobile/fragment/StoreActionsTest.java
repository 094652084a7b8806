package com.obrimex.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.filter.FilterItem;
import app.task.DataLoader;
import server.ServiceServer;
import signin.GoogleSignInStandIn;

/** The store's filter dialog and the macro page's share and delete, run from their menus. */
@RunWith(RobolectricTestRunner.class)
public class StoreActionsTest {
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

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static AutoCompleteTextView search(android.view.View root) {
        if (root instanceof AutoCompleteTextView) {
            return (AutoCompleteTextView) root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            AutoCompleteTextView found = search(((android.view.ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h900dp")
    public void theFilterDialogsSearchIsKeptAndTheStoreListsOnlyTheMacrosItFinds() throws Exception {
        ScreensTest.uploaded("Daily quest", "Puzzle");
        ScreensTest.uploaded("Night raid", "Shooter");
        StoreFragment store = (StoreFragment) ScreensTest.open(R.id.storeFragment, null);
        DataLoader pages = (DataLoader) store.storeViewModel.repository;
        ScreensTest.await(() -> pages.items.size() == 2 && !pages.busy);
        // Each card is as high as its content: on a phone's screen both rows show whole at once.
        ScreensTest.await(() -> store.binding.customView.getChildCount() == 2
                && store.binding.customView.getChildAt(1).getBottom() <= store.binding.customView.getHeight());
        // The filter ignores taps in the first half second of the screen.
        Thread.sleep(600);
        store.onOptionsItemSelected(new RoboMenuItem(2131296546));
        ShadowLooper.idleMainLooper();
        search(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("Night");
        confirm();
        assertEquals("Night", store.appSettings.getFilterText());
        ScreensTest.await(() -> pages.items.size() == 1 && !pages.busy);
        assertEquals("Shooter", ((FilterItem) pages.items.get(0)).getTitle());
    }

    @Test
    public void theMacroPageSharesItsIdAndAConfirmedBlockOfItsUploaderHidesTheUploadersMacros() throws Exception {
        Bundle arguments = new Bundle();
        int id = ScreensTest.uploaded("Daily quest", "Puzzle");
        arguments.putInt("id", id);
        MacroDetailFragment detail = (MacroDetailFragment) ScreensTest.open(R.id.macroDetailFragment, arguments);
        ScreensTest.await(() -> detail.viewModel.playlist != null);
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        Intent chooser = shadowOf(detail.requireActivity()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(String.valueOf(id), share.getStringExtra(Intent.EXTRA_TEXT));

        // The report names the macro by its id, as a macro's report (source type 0); it is sent as the dialog closes.
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.action_report));
        ShadowLooper.idleMainLooper();
        ((android.widget.RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.if_report_runnable_4)).setChecked(true);
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.rxjava3.schedulers.Schedulers.trampoline());
        try {
            confirm();
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.reset();
        }
        String answer = EMMApplication.instance.getAppComponent().licenseProvider.get().report(id, 3, 0, "again").execute().body().string();
        assertTrue(answer, answer.contains("\"reports\":2"));

        detail.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
        ShadowLooper.idleMainLooper();
        confirm();
        ScreensTest.await(() -> detail.viewModel.playlist == null);
        assertTrue(EMMApplication.instance.getAppComponent().licenseProvider.get().searchMacros(0, "", "").execute().body()
                .getMacroSummaries().isEmpty());
    }
}
