package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.obrimex.mobile.R;

import databinding.FragmentAboutBinding;
import databinding.ViewNumericUpDownBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Inflating and binding a layout through DataBindingUtil and the mappers. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingUtilTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight_DarkActionBar);

    @Test
    public void inflatingABindingLayoutReturnsItsBindingWithTheViewsMapped() {
        LinearLayout parent = new LinearLayout(context);
        ViewNumericUpDownBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_numericupdown, parent, true);

        View root = parent.getChildAt(0);
        assertSame(root, binding.getRoot());
        assertSame(((LinearLayout) root).getChildAt(0), binding.buttonDecrement);
        assertSame(((LinearLayout) root).getChildAt(1), binding.buttonIncrement);
        assertSame(((LinearLayout) root).getChildAt(2), binding.textValue);
        // bound views are found again through their root, not bound a second time
        assertSame(binding, DataBindingUtil.getBinding(root));
        assertSame(binding, DataBindingUtil.bind(root));
        assertSame(binding, DataBindingUtil.bind(root));
    }

    @Test
    public void aLayoutIsKnownByItsRootTag() {
        assertEquals(R.layout.fragment_about, DataBindingUtil.sMapper.getLayoutId("layout/fragment_about_0"));
        assertEquals(0, DataBindingUtil.sMapper.getLayoutId("layout/no_such_layout_0"));

        View root = LayoutInflater.from(context).inflate(R.layout.fragment_about, null, false);
        FragmentAboutBinding binding = (FragmentAboutBinding) databinding.BindingFactory.bind(root);
        assertTrue(binding.titleView.getParent() != null);
        assertSame(binding, DataBindingUtil.getBinding(root));
    }

    @Test
    public void aViewOfAnotherLayoutIsRefused() {
        View plain = new LinearLayout(context);
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(plain));
        plain.setTag("layout/no_such_layout_0");
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(plain));

        // the tag must be the one of the layout the view is bound as
        View about = LayoutInflater.from(context).inflate(R.layout.fragment_about, null, false);
        about.setTag("layout/view_numericupdown_0");
        assertThrows(IllegalArgumentException.class,
                () -> DataBindingUtil.sMapper.getDataBinder(null, about, R.layout.fragment_about));
    }
}
