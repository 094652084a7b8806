package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The picker's merged icon row: bound from its four top-level views, it labels its two buttons. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarIconsBindingTest {
    private static final int TOOLBAR_ICONS_LAYOUT = 2131493077;

    @Test
    public void theMergedViewsBindAndTheButtonsGetTheirDescriptions() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_DayNight_DarkActionBar);
        FrameLayout parent = new FrameLayout(context);
        LayoutInflater.from(context).inflate(TOOLBAR_ICONS_LAYOUT, parent, true);
        View[] views = new View[parent.getChildCount()];
        for (int i = 0; i < views.length; i++) {
            views[i] = parent.getChildAt(i);
        }

        ToolbarIconsBinding binding = new ToolbarIconsBinding(null, views);
        binding.u();

        assertEquals(views[0], binding.title);
        assertEquals(views[3], binding.icon);
        assertEquals(context.getString(2131953368), binding.badge.getContentDescription().toString());
        assertEquals(context.getString(2131953382), binding.arrow.getContentDescription().toString());
        assertFalse(binding.C());
        assertEquals(binding, ViewDataBinding.getBinding(views[0]));
    }
}
