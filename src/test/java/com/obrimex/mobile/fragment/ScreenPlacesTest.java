package com.obrimex.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.obrimex.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.macro.ui.HelpFragment;
import app.macro.ui.ProfileFragment;
import app.macro.ui.SettingsFragment;

/** The screens opened from the start, tapped where their views lie on screen, as a finger would. */
@RunWith(RobolectricTestRunner.class)
public class ScreenPlacesTest {

    /** Touches the screen at the middle of where the view lies in its window (a view of no size takes no touch). */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    static Button dialogButton(int which) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((AlertDialog) dialog).getButton(which);
    }

    @Test
    public void theWizardsNextAndBackButtonsSayWhatTheyDoAndItsPagesShowTheirTexts() throws Exception {
        WizardFragment wizard = FormScreensTest.open(R.id.wizardFragment, WizardFragment.class);
        assertEquals(wizard.getString(R.string.wizard_next), wizard.binding.backButton.getText().toString());
        assertEquals(wizard.getString(R.string.wizard_back), wizard.binding.nextButton.getText().toString());
        for (int step = 1; step <= 2; step++) {
            // The button takes one tap a second.
            Thread.sleep(1000);
            tap(wizard.binding.backButton);
            tap(dialogButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals(step, wizard.wizardViewModel.step);
        }
        SettingsFragment overlay = FormScreensTest.find(wizard.getChildFragmentManager(), SettingsFragment.class);
        assertTrue(ScreensTest.shows(overlay.getView(), wizard.getString(R.string.wizard_panels_text)));
        assertTrue(ScreensTest.shows(overlay.getView(), wizard.getString(R.string.action_binding2)));
        tap(wizard.binding.nextButton);
        assertEquals(1, wizard.wizardViewModel.step);

        wizard.wizardViewModel.moveTo(7);
        ShadowLooper.idleMainLooper();
        ProfileFragment last = FormScreensTest.find(wizard.getChildFragmentManager(), ProfileFragment.class);
        assertTrue(ScreensTest.shows(last.getView(), wizard.getString(R.string.wizard_done_title)));
        tap(wizard.binding.nextButton);
        tap(wizard.binding.nextButton);
        assertEquals(5, wizard.wizardViewModel.step);
        HelpFragment finish = FormScreensTest.find(wizard.getChildFragmentManager(), HelpFragment.class);
        assertTrue(ScreensTest.shows(finish.getView(), wizard.getString(R.string.wizard_finish_text)));
        tap(finish.binding.rootLayout);
        assertTrue(wizard.finishing);
    }
}
