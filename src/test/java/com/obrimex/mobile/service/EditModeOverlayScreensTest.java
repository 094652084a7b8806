package com.obrimex.mobile.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.obrimex.mobile.EMMApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import app.check.IntegrityCheck;
import app.ui6.BaseFragment;
import app.ui7.ScreenView;

@RunWith(RobolectricTestRunner.class)
public class EditModeOverlayScreensTest {

    @Test
    public void anOverlayScreenShowsInTheEditPanelsWindowAndItsDialogsReachTheService() {
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<EditModeService> controller = Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        EditModeService service = controller.get();
        IntegrityCheck stack = EMMApplication.instance.currentService.integrityCheckProvider.get();

        // A form text element's screen, opened on the edit overlay's stack.
        stack.navigate(81, null);
        shadowOf(Looper.getMainLooper()).idle();
        ScreenView screen = stack.backStack.peek();
        assertSame(service.getWindowView(), screen.view.getParent());
        assertTrue(screen.view.isAttachedToWindow());

        // Its view model's error dialog is shown by the edit service.
        ((BaseFragment) screen).getViewModel().showErrorDialog(2131953048);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(service.getString(2131953048), shadowOf(dialog).getMessage().toString());

        // When edit mode ends, its window goes with the screens shown in it.
        controller.destroy();
        assertFalse(screen.view.isAttachedToWindow());
    }

    @Test
    public void backFromAnOverlayScreenShowsTheScreenBelowAgain() {
        ShadowSettings.setCanDrawOverlays(true);
        EditModeService service = Robolectric.buildService(EditModeService.class).create().get();
        IntegrityCheck stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
        stack.navigate(84, null);
        ScreenView below = stack.backStack.peek();
        stack.navigate(81, null);
        assertEquals(View.GONE, below.view.getVisibility());

        stack.popScreen(null);
        assertSame(below, stack.backStack.peek());
        assertSame(service.getWindowView(), below.view.getParent());
        assertEquals(View.VISIBLE, below.view.getVisibility());
        assertEquals(1, ((ViewGroup) service.getWindowView()).indexOfChild(below.view));
    }
}
