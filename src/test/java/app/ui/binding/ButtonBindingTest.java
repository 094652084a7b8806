package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.obrimex.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The included label-and-button pair (a merge layout) of the plan and detail rows. */
@RunWith(RobolectricTestRunner.class)
public class ButtonBindingTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight_DarkActionBar);

    private ButtonBinding inflate() {
        FrameLayout parent = new FrameLayout(context);
        LayoutInflater.from(context).inflate(R.layout.tsmkewbhsybcefeskcdyufxvcdpovixvmy, parent, true);
        View[] roots = {parent.getChildAt(0), parent.getChildAt(1)};
        return new ButtonBinding(null, roots);
    }

    @Test
    public void theLabelShowsAndTheButtonRunsTheHandlerAndALaterLabelReplacesIt() {
        ButtonBinding binding = inflate();
        View[] clicked = new View[1];
        binding.setLabel("Open the store");
        binding.setOnClickListener(v -> clicked[0] = v);
        binding.executePendingBindings();
        assertEquals("Open the store", binding.txtLabel.getText().toString());
        binding.aboutBtn.performClick();
        assertSame(binding.aboutBtn, clicked[0]);

        binding.setLabel("Close");
        binding.executePendingBindings();
        assertEquals("Close", binding.txtLabel.getText().toString());
    }
}
