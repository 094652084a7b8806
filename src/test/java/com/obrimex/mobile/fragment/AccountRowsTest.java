package com.obrimex.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.TextView;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ui.binding.IconLabelBinding;
import app.ui.binding.LinearOptionBinding;
import server.ServiceServer;
import signin.GoogleSignInStandIn;

/** The account screen's rows read what their handlers do. */
@RunWith(RobolectricTestRunner.class)
public class AccountRowsTest {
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
    public void theSignedInAccountsRowsShowWhatTheyDoAndThePlansRowOpensThePlans() throws Exception {
        SettingsPopupScreensTest.signedIn();
        InfoFragment info = (InfoFragment) ScreensTest.open(R.id.infoFragment, null);
        ScreensTest.await(() -> !info.viewModel.paused);
        LinearOptionBinding[] rows = {info.binding.firstRow, info.binding.firstItem, info.binding.secondItem, info.binding.fourthItem,
                info.binding.fifthItem, info.binding.sixthItem, info.binding.seventhItem, info.binding.eighthItem};
        String[] texts = {"Restore purchases", "Expand storage", "Help site", "Sign out", "Change user name", "Help",
                "Top up reputation", "Subscription plans"};
        for (int i = 0; i < rows.length; i++) {
            TextView label = ((IconLabelBinding) rows[i]).label2;
            assertEquals(texts[i], label.getText().toString());
            // The screen scrolls the row into view, as a finger would.
            label.requestRectangleOnScreen(new Rect(0, 0, label.getWidth(), label.getHeight()), true);
            ShadowLooper.idleMainLooper();
            assertTrue(texts[i], label.isShown() && label.getGlobalVisibleRect(new Rect()) && label.getWidth() > 0);
        }
        ScreenPlacesTest.tap(((IconLabelBinding) info.binding.eighthItem).label2);
        assertEquals(R.id.subscriptionFragment, info.navController.getCurrentDestination().getId());
    }
}
