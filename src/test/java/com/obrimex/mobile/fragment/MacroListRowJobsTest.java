package com.obrimex.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;
import com.obrimex.mobile.activity.ActivityMain;
import com.obrimex.mobile.core.service.EMMAccessibility;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.TimeUnit;

import app.macro.ui.FragmentEventObserver;
import app.macro.ui.ResultObserver;
import app.model4.MacroRecord;
import app.presenter.ItemViewModel;

/**
 * The macro list's row jobs. Its rows and their observers come only past its integrity check, which
 * stays in force, so these begin behind it: the test attaches the row observers the check guards.
 */
@RunWith(RobolectricTestRunner.class)
public class MacroListRowJobsTest {

    /** Opens the list with its terms accepted and gives its row of a stored macro. */
    static MacroListFragment list() throws Exception {
        EMMApplication.instance.getAppComponent().appPrefsProvider.get().store.putValue("TermsVer", 5);
        // The database handle outlives a test's application: this test's macro is the only one.
        com.obrimex.mobile.data.context.MacroDatabase.instance = null;
        // Room refuses the main thread.
        Thread io = new Thread(() -> EMMApplication.instance.getAppComponent().macroDatabaseProvider.get().getMacroDao().insertAndGetId(
                new MacroRecord(7, "Farm", 1080, 1920, "1.0", 3, "macros/farm", "Game", "com.game", 720, false, false,
                        new java.sql.Date(2000L), new java.sql.Date(1000L))));
        io.start();
        io.join();
        MacroListFragment list = (MacroListFragment) ScreensTest.open(0, null);
        ScreensTest.await(() -> list.viewModel.items.getValue() != null && !list.viewModel.items.getValue().isEmpty());
        // The list takes no tap within 700 ms of the last (or of the clock's start).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ItemViewModel row = list.viewModel.items.getValue().get(0);
        // What MacroListObserver attaches once the check passes.
        row.primaryEvent.observe(list.getViewLifecycleOwner(), new ResultObserver(6, list));
        row.secondaryEvent.observe(list.getViewLifecycleOwner(), new FragmentEventObserver(7, list));
        return list;
    }

    @Test
    public void aRowsPlayWithoutTheAccessibilityServiceOpensTheStatusPopup() throws Exception {
        MacroListFragment list = list();
        list.viewModel.items.getValue().get(0).play();
        ActivityMain main = (ActivityMain) list.requireActivity();
        ScreensTest.await(() -> main.navController.getCurrentDestination().getId() == R.id.statusFragment);
    }

    @Test
    public void aRowsEditWithTheServiceAndOverlaysInPlaceStartsTheEditModeOnThatMacro() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        EMMAccessibility.instance = Robolectric.setupService(EMMAccessibility.class);
        try {
            MacroListFragment list = list();
            ItemViewModel row = list.viewModel.items.getValue().get(0);
            row.edit();
            Intent[] started = new Intent[1];
            ScreensTest.await(() -> {
                for (Intent next; (next = shadowOf(EMMApplication.instance).getNextStartedService()) != null; ) {
                    if (EditModeService.class.getName().equals(next.getComponent().getClassName())) {
                        started[0] = next;
                    }
                }
                return started[0] != null;
            });
            assertEquals(row.macro.getId(), started[0].getIntExtra("EMI", -1));
        } finally {
            EMMAccessibility.instance = null;
        }
    }

    @Test
    public void aSelectedRowsConfirmedDeleteRemovesItsMacroAndEndsTheSelection() throws Exception {
        MacroListFragment list = list();
        ItemViewModel row = list.viewModel.items.getValue().get(0);
        row.setSelected(true);
        boolean[] finished = new boolean[1];
        ActionMode mode = new ActionMode() {
            @Override public void setTitle(CharSequence title) {}
            @Override public void setTitle(int resId) {}
            @Override public void setSubtitle(CharSequence subtitle) {}
            @Override public void setSubtitle(int resId) {}
            @Override public void setCustomView(View view) {}
            @Override public void invalidate() {}
            @Override public void finish() { finished[0] = true; }
            @Override public Menu getMenu() { return null; }
            @Override public CharSequence getTitle() { return null; }
            @Override public CharSequence getSubtitle() { return null; }
            @Override public View getCustomView() { return null; }
            @Override public MenuInflater getMenuInflater() { return null; }
        };
        list.new ActionModeCallback().onActionItemClicked(mode, new RoboMenuItem(R.id.required));
        // The macro's folder, which the delete removes with its row.
        java.io.File folder = EMMApplication.instance.getAppComponent().tokenProvider.get().getFolder(row.macro.getRelativePath());
        folder.mkdirs();
        android.widget.Button delete = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Delete", delete.getText().toString());
        // The dialog is laid out before a finger taps its button.
        ShadowLooper.idleMainLooper();
        ScreenPlacesTest.tap(delete);
        ShadowLooper.idleMainLooper();
        org.junit.Assert.assertTrue(finished[0]);
        // The list follows the table: its only row goes once the table has lost it.
        ScreensTest.await(() -> list.viewModel.items.getValue().isEmpty());
        org.junit.Assert.assertFalse(folder.exists());
    }
}
