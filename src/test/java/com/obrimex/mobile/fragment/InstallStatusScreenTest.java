package com.obrimex.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.obrimex.mobile.R;
import com.obrimex.mobile.activity.ActivityMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.data.model.MacroInstallInfo;
import app.domain.PurchaseCallback;
import app.domain.PurchaseViewModel;
import app.event.CaptureEvent;
import app.event.ResultEvent;
import billingapi.StoreBillingService;

/** The install status dialog, opened through the navigation, on the view model the graph gives it. */
@RunWith(RobolectricTestRunner.class)
public class InstallStatusScreenTest {
    ActivityMain main;

    @After
    public void forget() {
        StoreBillingService.owned.clear();
    }

    InstallStatusFragment open(int id) {
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Bundle arguments = new Bundle();
        arguments.putInt("id", id);
        arguments.putString("name", "Daily quest");
        arguments.putString("uploader", "ann");
        main.navController.navigate(R.id.menuBillingFragment2, arguments);
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments()) {
            if (fragment instanceof InstallStatusFragment) {
                return (InstallStatusFragment) fragment;
            }
        }
        throw new AssertionError("the install status dialog is not shown");
    }

    static void waitFor(PurchaseViewModel model) throws InterruptedException {
        for (int i = 0; i < 200 && model.paused; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The install counts' request is a hidden program: the dialog says so and offers a retry. */
    @Test
    public void theInstallCountsStopWhereTheStoresRequestsAreHidden() throws Exception {
        InstallStatusFragment dialog = open(7);
        PurchaseViewModel model = dialog.viewModel;
        assertEquals(7, model.quantity);
        waitFor(model);
        assertTrue(dialog.binding.titleView.getText().toString().contains("hidden request runtime"));
        assertEquals(View.GONE, dialog.binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, dialog.binding.secondaryButton.getVisibility());
        assertEquals(View.GONE, dialog.binding.primaryButton.getVisibility());
    }

    /** An installable macro's install goes through the billing stand-in: unpaid, it is refused; bought, the dialog closes. */
    @Test
    public void theInstallIsRefusedUnpaidAndGoesThroughOnlyForAMacroTheStoreHoldsAsBought() throws Exception {
        InstallStatusFragment dialog = open(7);
        PurchaseViewModel model = dialog.viewModel;
        waitFor(model);
        // The install counts as the store's answer would hand them to the dialog.
        new PurchaseCallback(model, 0).accept(new Gson().fromJson(
                "{\"installableStatus\":0,\"installed\":2,\"maxInstall\":5}", MacroInstallInfo.class));
        ShadowLooper.idleMainLooper();
        assertEquals("2/5", dialog.binding.subtitleView.getText().toString());
        assertEquals(View.VISIBLE, dialog.binding.firstCounter.getVisibility());

        dialog.binding.firstCounter.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("The store holds no purchase of macro 7", dialog.binding.titleView.getText().toString());
        assertTrue(dialog.isAdded());

        StoreBillingService.owned.add(7);
        dialog.binding.firstCounter.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        assertEquals("EVT1", ((ResultEvent) dialog.repository.configState.getValue().content).tag);
    }

    /** A top-up's purchase button runs the server's purchase check first; its request is a hidden program, so it fails and no billing flow starts. */
    @Test
    public void thePurchaseStopsAtTheServersCheckBeforeAnyBillingFlow() throws Exception {
        InstallStatusFragment dialog = open(7);
        PurchaseViewModel model = dialog.viewModel;
        waitFor(model);
        new PurchaseCallback(model, 0).accept(new Gson().fromJson(
                "{\"installableStatus\":1,\"installed\":5,\"maxInstall\":5}", MacroInstallInfo.class));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, dialog.binding.progressBar.getVisibility());
        dialog.binding.secondCounter.performClick();
        assertTrue(model.pending);
        // While the button's job runs, the dialog shows its progress bar.
        dialog.binding.executePendingBindings();
        assertEquals(View.VISIBLE, dialog.binding.progressBar.getVisibility());
        waitFor(model);
        assertFalse(model.pending);
        assertEquals(View.GONE, dialog.binding.progressBar.getVisibility());
        assertEquals(model.alertBuilder.defaultErrorRes, ((CaptureEvent<?>) model.alertBuilder.view.liveData.getValue()).content);
        assertEquals(R.id.menuBillingFragment2, main.navController.getCurrentDestination().getId());
        // The error is the check's: its request program cannot run here.
        try {
            new app.ui2.TaskRunnable(10, model).run();
            fail();
        } catch (UnsupportedOperationException e) {
            assertTrue(e.getMessage().contains("request program runtime"));
        }
    }
}
