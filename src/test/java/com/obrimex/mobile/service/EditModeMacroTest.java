package com.obrimex.mobile.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.fragment.ScreenPlacesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;


import app.capture.ReportDialogPresenter;
import app.editor.SessionPresenter;
import app.factory.AppComponent;
import app.model4.MacroRecord;
import app.overlay2.OverlayVisibilityController;
import app.player.PlayMacroLoadTest;
import app.ui.binding.ContainerBinding2;
import server.ServiceServer;

/** The edit mode as a macro row's edit starts it (with the macro's list id, "EMI"). */
@RunWith(RobolectricTestRunner.class)
public class EditModeMacroTest {

    /** A macro made on the device: its row is stored, and it has no file yet. */
    static int storeANewMacro() throws InterruptedException {
        AppComponent graph = EMMApplication.instance.getAppComponent();
        com.obrimex.mobile.data.context.MacroDatabase.instance = null;
        long[] row = new long[1];
        // Room refuses the main thread.
        Thread io = new Thread(() -> row[0] = graph.macroDatabaseProvider.get().getMacroDao().insertAndGetId(
                new MacroRecord(7, "Farm", 1080, 1920, "1.0", 3, "macros/farm", "Game", "com.game", 720, false, false,
                        new java.sql.Date(2000L), new java.sql.Date(1000L))));
        io.start();
        io.join();
        return (int) row[0];
    }

    static EditModeService startEditModeOn(int macro) {
        ShadowSettings.setCanDrawOverlays(true);
        Intent start = new Intent(EMMApplication.instance, EditModeService.class).putExtra("EMI", macro);
        return Robolectric.buildService(EditModeService.class, start).create().startCommand(0, 1).get();
    }

    @Test
    public void theEditModeOpensOnItsMacroWithItsMenuButtonShowingAndSaysWhyANewMacroHasNoFile() throws Exception {
        ServiceServer server = new ServiceServer(0);
        server.start();
        System.setProperty("obrimex.server.url", server.baseUrl());
        try {
            EditModeService service = startEditModeOn(storeANewMacro());
            // The menu button shows while no screen does.
            OverlayVisibilityController button = (OverlayVisibilityController) service.floatingButtonView.resourcesHolder;
            assertEquals(View.VISIBLE, button.view.getVisibility());

            // The macro has no file: the presenter's dialog asks how to go on, and the load follows.
            SessionPresenter presenter = (SessionPresenter) service.floatingButtonView.overlayHost;
            PlayMacroLoadTest.idleUntil(() -> ((ReportDialogPresenter) presenter.dispatcher).dialog != null);
            android.app.Dialog report = ((ReportDialogPresenter) presenter.dispatcher).dialog;
            ContainerBinding2 body = DataBindingUtil.getBinding((View) report.findViewById(com.obrimex.mobile.R.id.summary_header).getParent().getParent());
            body.header.primaryIcon.performClick();
            PlayMacroLoadTest.idleUntil(() -> presenter.currentTask != null && presenter.currentTask.finished);

            // The session edits that macro; the store has no file of a macro made on the device,
            // and the user is told.
            assertFalse(report.isShowing());
            assertEquals("Farm", service.userSessionApi.getAuthState().config.getMacroName());
            assertEquals(service.getString(2131952154), ShadowToast.getTextOfLatestToast());
            // A macro that can't be loaded ends the edit mode.
            assertTrue(shadowOf(service).isStoppedBySelf());
        } finally {
            server.stop();
            System.clearProperty("obrimex.server.url");
        }
    }

    /** The menu's last row (the session's startSync), tapped where it lies, asks how to leave, in the service's dialog. */
    private static AlertDialog openTheLeaveDialog(EditModeService service) {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        OverlayVisibilityController button = (OverlayVisibilityController) service.floatingButtonView.resourcesHolder;
        ScreenPlacesTest.tap(((ViewGroup) button.view).getChildAt(0));
        ViewGroup menu = (ViewGroup) button.stack.backStack.peek().view;
        ScreenPlacesTest.tap(menu.getChildAt(menu.getChildCount() - 1));
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theLeaveDialogsButtonsStaySaveAndLeaveOrLeave() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        EditModeService service = Robolectric.buildService(EditModeService.class).create().startCommand(0, 1).get();
        // No macro's file loads here (its program format is hidden), so the session holds the macro
        // as a load would leave it.
        service.userSessionApi.getAuthState().config = new MacroRecord(1, "Farm", 1080, 1920, "1", 1, "farm", "Game",
                "com.game", 720, false, false, null, null);

        AlertDialog dialog = openTheLeaveDialog(service);
        assertEquals(service.getString(2131952884), shadowOf(dialog).getTitle().toString());
        ScreenPlacesTest.tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(shadowOf(service).isStoppedBySelf());

        // Save and leave: the macro's file can't be written, so the user is told and stays.
        ScreenPlacesTest.tap(openTheLeaveDialog(service).getButton(DialogInterface.BUTTON_NEUTRAL));
        PlayMacroLoadTest.idleUntil(() -> service.getString(2131952225).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(service.getString(2131952225), ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(service).isStoppedBySelf());

        ScreenPlacesTest.tap(openTheLeaveDialog(service).getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
