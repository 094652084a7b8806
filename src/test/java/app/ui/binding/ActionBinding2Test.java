package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.ViewDataBinding;

import app.setup.StartPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** The wizard's permission row: its title follows the page's gate, and a click asks the page. */
@RunWith(RobolectricTestRunner.class)
public class ActionBinding2Test {
    private static final int PERMISSION_ROW_LAYOUT = 2131493124;

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight_DarkActionBar);

    private ActionBinding2 bind() {
        View root = LayoutInflater.from(context).inflate(PERMISSION_ROW_LAYOUT, null, false);
        ActionBinding2 binding = new ActionBinding2(null, root);
        assertEquals(binding, ViewDataBinding.getBinding(root));
        return binding;
    }

    @Test
    public void theTitleFollowsTheGateAndAClickPostsToThePage() {
        ActionBinding2 binding = bind();
        StartPage page = new StartPage(context);
        assertTrue(binding.T(342, page));
        binding.u();
        assertEquals(context.getString(2131953094), binding.mTitle.getText().toString());
        int closedColour = binding.mTitle.getCurrentTextColor();

        ShadowSettings.setCanDrawOverlays(true);
        page.advance();
        assertTrue(binding.C());
        binding.u();
        assertEquals(context.getString(2131953097), binding.mTitle.getText().toString());
        assertTrue(closedColour != binding.mTitle.getCurrentTextColor());

        assertNull(page.result.getValue());
        binding.mRoot.performClick();
        assertNotNull(page.result.getValue());
    }
}
