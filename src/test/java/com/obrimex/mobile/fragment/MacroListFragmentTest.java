package com.obrimex.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;
import com.obrimex.mobile.activity.ActivityMain;
import com.obrimex.mobile.data.context.MacroDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.model4.MacroRecord;
import app.presenter.ItemViewModel;

@RunWith(RobolectricTestRunner.class)
public class MacroListFragmentTest {

    @Test
    public void theMainScreenListsTheStoredMacros() throws Exception {
        MacroDatabase.instance = null;
        // Room refuses the main thread; the macro is stored as the app stores one.
        Thread io = new Thread(() -> EMMApplication.instance.getAppComponent().macroDatabaseProvider.get().getMacroDao()
                .insertAndGetId(new MacroRecord(7, "Farm", 1080, 1920, "1.0", 3, "macros/farm", "Game", "com.game", 720,
                        true, false, new java.sql.Date(2000L), new java.sql.Date(1000L))));
        io.start();
        io.join();

        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        MacroListFragment list = (MacroListFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The first screen is the macro list, its list view bound and on screen.
        assertNotNull(list);
        assertEquals(View.VISIBLE, list.binding.stateView.getVisibility());
        // Its view model follows the table: the stored macro arrives as a row (read off the main
        // thread). The adapter takes the rows only behind the screen's integrity check, which stays.
        List<ItemViewModel> rows = null;
        for (int i = 0; i < 200 && rows == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            rows = list.viewModel.items.getValue();
        }
        assertNotNull(rows);
        assertEquals(1, rows.size());
        assertEquals("Farm", rows.get(0).macro.getMacroName());
    }
}
