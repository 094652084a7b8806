package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.capture.listener.ColorController;
import app.factory.OverlayWindowController;
import app.factory.OverlayWindowHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The list dialog the overlays pick an item from, over other apps. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceDialogControllerTest {
    private ChoiceDialogController controller;
    private final List<Object> picked = new ArrayList<>();
    private final List<Object> dismissed = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        controller = new ChoiceDialogController(new OverlayWindowHost(app, new OverlayWindowController(app)));
        controller.setItemArray(new String[] {"first", "second"});
        controller.setItemListener((index, item) -> picked.add(index + ":" + item));
        controller.setDismissListener((items, cancelled) -> dismissed.add(items.size() + (cancelled ? " cancelled" : " closed")));
    }

    private static AlertDialog shown() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPickedItemReachesTheListenerAndClosesTheDialogOverOtherApps() {
        controller.show();
        AlertDialog dialog = shown();
        assertTrue(dialog.isShowing());
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, dialog.getWindow().getAttributes().type);

        ListView list = dialog.getListView();
        list.performItemClick(list.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("1:second"), picked);
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("2 closed"), dismissed);
    }

    @Test
    public void onlyOneDialogOpensAtATimeAndACancelIsReported() {
        controller.show();
        AlertDialog first = shown();
        controller.show();
        assertEquals(first, shown());

        first.cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("2 cancelled"), dismissed);
        assertTrue(picked.isEmpty());

        // Closed, it opens again, with the items set since.
        controller.setItems(Arrays.asList("only"));
        controller.show();
        assertTrue(shown() != first && shown().isShowing());
        assertEquals(1, shown().getListView().getAdapter().getCount());
    }

    @Test
    public void aPreFilterCanKeepTheDialogClosed() {
        ShadowDialog.reset();
        List<Integer> asked = new ArrayList<>();
        ColorController.PreFilter veto = (c, items, adapter) -> {
            asked.add(items.size());
            return asked.size() == 1;
        };
        controller.setPreFilter(veto);

        controller.show();
        assertNull(ShadowDialog.getLatestDialog());
        controller.show();
        assertTrue(shown().isShowing());
        assertEquals(Arrays.asList(2, 2), asked);
    }
}
