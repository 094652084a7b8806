package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The icon and label row: its variables reach its views, and a changed variable rebinds. */
@RunWith(RobolectricTestRunner.class)
public class IconLabelBindingTest {
    private static final int ICON_LABEL_LAYOUT = 2131493114;

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight_DarkActionBar);

    private IconLabelBinding bind() {
        View root = LayoutInflater.from(context).inflate(ICON_LABEL_LAYOUT, null, false);
        IconLabelBinding binding = new IconLabelBinding(null, root);
        assertSame(binding, ViewDataBinding.getBinding(root));
        return binding;
    }

    @Test
    public void variablesShowOnTheViewsAndAChangeRebinds() {
        IconLabelBinding binding = bind();
        assertTrue(binding.T(254, "Volume"));
        assertTrue(binding.T(256, Color.RED));
        assertTrue(binding.T(150, Color.BLUE));
        binding.u();
        assertEquals("Volume", binding.label2.getText().toString());
        assertEquals(Color.RED, binding.label2.getCurrentTextColor());
        assertEquals(Color.BLUE, ImageViewCompat.getImageTintList(binding.icon).getDefaultColor());

        binding.setLabel("Speed");
        assertTrue(binding.C());
        binding.u();
        assertEquals("Speed", binding.label2.getText().toString());
    }

    @Test
    public void theLabelFadesWithoutARatioAndTakesAGivenOne() {
        IconLabelBinding binding = bind();
        binding.u();
        assertEquals(0.7f, binding.label2.getAlpha(), 0.001f);

        binding.setRatio(0.4f);
        binding.u();
        assertEquals(0.4f, binding.label2.getAlpha(), 0.001f);
    }

    @Test
    public void unknownVariableIdsAreRefused() {
        assertEquals(false, bind().T(342, "x"));
    }
}
