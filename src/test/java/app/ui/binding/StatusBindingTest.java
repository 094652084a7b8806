package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import app.player.TitledPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The status row: it shows its presenter's title, rebinds when the title changes, and its button refreshes. */
@RunWith(RobolectricTestRunner.class)
public class StatusBindingTest {
    private static final int STATUS_LAYOUT = 2131493083;

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight_DarkActionBar);

    private int refreshes;

    private final TitledPresenter presenter = new TitledPresenter() {
        @Override
        public void refresh() {
            refreshes++;
        }
    };

    @Test
    public void showsTheTitleRebindsOnItsChangeAndTheButtonRefreshes() {
        View root = LayoutInflater.from(context).inflate(STATUS_LAYOUT, null, false);
        StatusBinding binding = new StatusBinding(null, root);
        binding.setTitle("Macro");
        binding.setItem(presenter);
        binding.executePendingBindings();

        // No title yet: the placeholder in the missing-title colour.
        assertEquals(context.getString(2131953092), binding.titleView.getText().toString());
        assertEquals(ContextCompat.getColor(context, 2131099712), binding.titleView.getCurrentTextColor());
        assertEquals(context.getString(2131952265, "Macro"), binding.subtitleView.getText().toString());
        assertEquals(context.getString(2131952270, "Macro"), binding.actionButton.getText().toString());

        presenter.setTitle("Daily");
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
        assertEquals("Daily", binding.titleView.getText().toString());
        assertEquals(ContextCompat.getColor(context, 2131099710), binding.titleView.getCurrentTextColor());

        binding.actionButton.performClick();
        assertEquals(1, refreshes);
    }

    @Test
    public void withoutAnItemTheButtonDoesNothing() {
        View root = LayoutInflater.from(context).inflate(STATUS_LAYOUT, null, false);
        StatusBinding binding = new StatusBinding(null, root);
        binding.setItem(presenter);
        binding.executePendingBindings();
        binding.setItem(null);
        binding.executePendingBindings();

        assertEquals(context.getString(2131953092), binding.titleView.getText().toString());
        assertFalse(binding.actionButton.hasOnClickListeners());
        // The old presenter is no longer observed.
        presenter.setTitle("Daily");
        assertFalse(binding.hasPendingBindings());
    }
}
