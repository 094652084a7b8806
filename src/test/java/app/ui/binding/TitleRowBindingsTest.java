package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import app.detail.GroupItemHolder;
import formelement.RecorderElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The editor's title row and its rename row, bound to one screen: the title shows the item, its
 * button opens the rename row, typing renames the item and saving closes the row again.
 */
@RunWith(RobolectricTestRunner.class)
public class TitleRowBindingsTest {
    private static final int TITLE_ROW_LAYOUT = 2131493056;
    private static final int RENAME_ROW_LAYOUT = 2131493054;

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight_DarkActionBar);

    private View[] inflateMerged(int layout) {
        FrameLayout parent = new FrameLayout(context);
        LayoutInflater.from(context).inflate(layout, parent, true);
        View[] views = new View[parent.getChildCount()];
        for (int i = 0; i < views.length; i++) {
            views[i] = parent.getChildAt(i);
        }
        return views;
    }

    private GroupItemHolder screenWithGroup(String title) {
        RecorderElement group = new RecorderElement();
        group.setDescription(title);
        GroupItemHolder screen = new GroupItemHolder(null);
        screen.onItemLoaded(group);
        return screen;
    }

    @Test
    public void theTitleRowShowsTheItemAndItsButtonOpensTheRenameRow() {
        GroupItemHolder screen = screenWithGroup("count");
        TextButtonBindingImpl title = new TextButtonBindingImpl(null, inflateMerged(TITLE_ROW_LAYOUT));
        InputFieldBinding5 rename = new InputFieldBinding5(null, inflateMerged(RENAME_ROW_LAYOUT));
        title.setInfo(screen);
        rename.setViewModel(screen);
        title.u();
        rename.executePendingBindings();

        assertEquals("count", title.label.getText().toString());
        assertEquals(View.GONE, rename.inputLayout.getVisibility());
        assertEquals(View.GONE, rename.positiveButton.getVisibility());

        title.button.performClick();
        assertTrue(screen.toggled);
        assertTrue(rename.hasPendingBindings());
        rename.executePendingBindings();
        assertEquals(View.VISIBLE, rename.inputLayout.getVisibility());
        assertEquals("count", rename.inputField.getText().toString());

        // Typing renames the item; the title row rereads it.
        rename.inputField.setText("total");
        assertEquals("total", screen.getItem().getDescription());
        assertTrue(title.C());
        title.u();
        assertEquals("total", title.label.getText().toString());

        rename.positiveButton.performClick();
        assertFalse(screen.toggled);
        rename.executePendingBindings();
        assertEquals(View.GONE, rename.inputLayout.getVisibility());
    }

    @Test
    public void aGivenTextWinsOverTheItemTitleAndTheCancelButtonToggles() {
        GroupItemHolder screen = screenWithGroup("count");
        TextButtonBindingImpl title = new TextButtonBindingImpl(null, inflateMerged(TITLE_ROW_LAYOUT));
        InputFieldBinding5 rename = new InputFieldBinding5(null, inflateMerged(RENAME_ROW_LAYOUT));
        title.setInfo(screen);
        title.setText("Variable");
        rename.setViewModel(screen);
        title.u();
        rename.executePendingBindings();
        assertEquals("Variable", title.label.getText().toString());

        rename.negativeButton.performClick();
        assertTrue(screen.toggled);
        rename.negativeButton.performClick();
        assertFalse(screen.toggled);

        // Without a screen the buttons are inert.
        rename.setViewModel(null);
        rename.executePendingBindings();
        assertFalse(rename.negativeButton.hasOnClickListeners());
        assertEquals(View.GONE, rename.inputLayout.getVisibility());
    }
}
