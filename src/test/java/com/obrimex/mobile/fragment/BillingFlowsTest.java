package com.obrimex.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;
import com.obrimex.mobile.activity.ActivityMain;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ui.binding.PlanCardBinding;
import app.ui.TaskRunnable;
import signin.GoogleSignInStandIn;

/**
 * The purchase screens' billing flows (begun behind the server's purchase check, a hidden request program)
 * and the Google sign-in answer, each through the screens the app's navigation opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingFlowsTest {
    ActivityMain main;

    Fragment open(int destination) {
        EMMApplication.instance.getAppComponent().appPrefsProvider.get().store.putValue("TermsVer", 5);
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.navController.navigate(destination);
        ShadowLooper.idleMainLooper();
        FragmentManager screens = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        return screens.getFragments().get(screens.getFragments().size() - 1);
    }

    /** The purchase dialog the screen's navigation opens next (it may close before the caller looks). */
    static SubscriptionVerifyFragment[] nextVerifyDialog(Fragment screen) {
        SubscriptionVerifyFragment[] verify = new SubscriptionVerifyFragment[1];
        screen.getParentFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, android.os.Bundle state) {
                verify[0] = f instanceof SubscriptionVerifyFragment ? (SubscriptionVerifyFragment) f : verify[0];
            }
        }, false);
        return verify;
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aChosenPlanStartsTheSubscriptionFlowWhichTheUnpaidStoreEndsWithNoProduct() throws Exception {
        SubscriptionFragment plans = (SubscriptionFragment) open(R.id.subscriptionFragment);
        // The monthly plan's card, tapped where it lies (it holds that plan's price).
        ScreenPlacesTest.tap(plans.binding.secondTierCard);
        assertTrue(shows(plans.binding.secondTierCard, plans.subscriptionViewModel.binder.priceTiers[0].displayPrice));
        assertEquals(1, plans.subscriptionViewModel.displayStartIndex);
        // Each plan's lines name its own period: the annual price is a year's, the monthly a month's.
        assertEquals("$69.99 per year", ((PlanCardBinding) plans.binding).amountLabel.getText().toString());
        assertTrue(((PlanCardBinding) plans.binding).nameLabel.getText().toString().startsWith("$6.99 per month"));
        SubscriptionVerifyFragment[] verify = nextVerifyDialog(plans);
        // The buy button's server check is a hidden request program; the test begins behind it, at its success step.
        new TaskRunnable(14, plans.subscriptionViewModel).run();
        ShadowLooper.idleMainLooper();
        assertEquals("premium", verify[0].subscriptionPurchaseHandler.productSku);
        assertEquals("subs", verify[0].subscriptionPurchaseHandler.offerTag);
        // The store stand-in knows no product: the flow ends with "not available" and the dialog closes.
        ScreensTest.await(() -> !verify[0].isAdded());
        assertFalse(verify[0].subscriptionPurchaseHandler.pending);
        ScreensTest.await(() -> shows(main.getWindow().getDecorView(), main.getString(R.string.subscription_verify_fragment_8)));
        assertEquals(R.id.subscriptionFragment, main.navController.getCurrentDestination().getId());
    }

    @Test
    public void aPendingTopUpSentByTheAccountsPurchaseCheckTimesOutAsPending() throws Exception {
        // Only a test makes a purchase: it puts one into the store stand-in.
        L0.c_2.owned.computeIfAbsent("inapp", k -> new ArrayList<>()).add(
                new Purchase("{\"productId\":\"rep_top_up\",\"purchaseToken\":\"tok5\",\"purchaseState\":1}"));
        try {
            InfoFragment account = (InfoFragment) open(R.id.infoFragment);
            SubscriptionVerifyFragment[] verify = nextVerifyDialog(account);
            account.binding.firstRow.l.performClick();
            ScreensTest.await(() -> verify[0] != null && verify[0].subscriptionViewModel != null
                    && verify[0].subscriptionViewModel.currentDisplayImage != null);
            // The main activity's start consumed it and kept it pending; the check sends it to the server,
            // whose purchase check is a hidden request program: the check's failure shows and the dialog stays.
            assertEquals("tok5", verify[0].subscriptionViewModel.currentDisplayImage.strings);
            assertEquals(3, verify[0].subscriptionViewModel.displayStartIndex);
            ScreensTest.await(() -> shows(main.getWindow().getDecorView(), main.getString(R.string.default_error_res_base_view_model)));
            assertTrue(verify[0].isAdded());
            ShadowLooper.idleMainLooper(302, TimeUnit.SECONDS);
            assertFalse(verify[0].isAdded());
            ScreensTest.await(() -> shows(main.getWindow().getDecorView(), main.getString(R.string.subscription_verify_fragment)));
            assertEquals(R.id.infoFragment, main.navController.getCurrentDestination().getId());
        } finally {
            L0.c_2.owned.clear();
        }
    }

    @Test
    public void aGoogleSignInAnswerIsRefusedByTheAppsIntegrityCheckAndNoAccountIsKept() throws Exception {
        System.setProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY, "ann@example.org");
        // The sign-in client id the missing native library hands out, set by the run.
        System.setProperty("obrimex.native.a", "run-client.apps.example");
        try {
            LoginFragment login = (LoginFragment) open(R.id.loginFragment);
            login.binding.signInButton.getChildAt(0).performClick();
            Intent signIn = shadowOf(main).getNextStartedActivityForResult().intent;
            shadowOf(main).receiveResult(signIn, Activity.RESULT_OK, GoogleSignInStandIn.answer(signIn));
            ShadowLooper.idleMainLooper();
            // The answer holds the account, but the app's integrity check (package manager, signature) refuses this host and stays in force.
            assertEquals(null, login.viewModel.preferences.store.getString("GoogleEmail", null));
            ScreensTest.await(() -> shows(main.getWindow().getDecorView(), main.getString(R.string.dialog_template_load_error_title)));
        } finally {
            System.clearProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY);
            System.clearProperty("obrimex.native.a");
        }
    }
}
