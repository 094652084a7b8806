package com.obrimex.mobile;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Every layout of the app's mapper inflates through it into a binding that maps its views. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /** The mapper's indices left out here, each with why. */
    private static final Set<Integer> NOT_YET = new HashSet<>(Arrays.asList(
            // The main activity's layout: its navigation host needs the activity (every screen test inflates it).
            1,
            // The entry dropped from the mapper (a layout nothing inflates; another version's models).
            193));

    @Test
    public void everyLayoutOfTheMapperInflatesIntoItsBinding() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_DayNight_DarkActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        for (int i = 0; i < DataBinderMapperImpl.LAYOUT_ID_LOOKUP.size(); i++) {
            int index = DataBinderMapperImpl.LAYOUT_ID_LOOKUP.valueAt(i);
            if (NOT_YET.contains(index)) {
                continue;
            }
            int layout = DataBinderMapperImpl.LAYOUT_ID_LOOKUP.keyAt(i);
            Object binding;
            try {
                try {
                    binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(context), false);
                } catch (InflateException merge) {
                    // A <merge> layout inflates only into its parent.
                    binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(context), true);
                }
            } catch (RuntimeException e) {
                binding = e;
            }
            if (!(binding instanceof androidx.databinding.ViewDataBinding)) {
                failed.add(index + " " + context.getResources().getResourceEntryName(layout) + ": " + binding);
            }
        }
        assertEquals(new ArrayList<>(), failed);
    }
}
