package com.obrimex.mobile.customview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import app.slider.SliderViewBindings;

import com.obrimex.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The value bar and the slider report what the user changes, not what the binding sets. */
@RunWith(RobolectricTestRunner.class)
public class ValueWidgetsTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private int changes;

    @Test
    public void valueBarLabelsItsValueAndReportsUserChanges() {
        ProgressIndicator bar = new ProgressIndicator(context, null);
        bar.valueChangeListener = () -> changes++;
        bar.unit = "ms";
        bar.progressBar.setProgress(40);
        assertEquals("40 ms", bar.label.getText().toString());
        assertEquals(0, changes);

        bar.onProgressChanged(bar.progressBar, 55, true);
        assertEquals(1, changes);
        assertEquals(40, bar.getProgressValue());
    }

    @Test
    public void sliderValueIsSetOnlyWhenItChanges() {
        SliderView slider = new SliderView(context, null);
        slider.valueListener = () -> changes++;
        SliderViewBindings.setValueIfChanged(slider, 30);
        assertEquals(30, slider.getValue());
        assertEquals(0, changes);

        slider.onProgressChanged(slider, 31, true);
        assertEquals(1, changes);
    }
}
