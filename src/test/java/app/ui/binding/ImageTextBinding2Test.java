package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.attributes.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image item row: it shows the item it observes and rebinds when the item reports a change. */
@RunWith(RobolectricTestRunner.class)
public class ImageTextBinding2Test {
    private static final int IMAGE_TEXT_LAYOUT = 2131492958;

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight_DarkActionBar);

    /** Binds the layout the way the mapper does for its tag. */
    private ImageTextBinding2 bind() {
        View root = LayoutInflater.from(context).inflate(IMAGE_TEXT_LAYOUT, null, false);
        Object[] views = ViewDataBinding.mapBindings(null, root, 3, null, null);
        ImageTextBinding2 binding = new ImageTextBinding2(null, root, (AppCompatImageView) views[1], (MaterialTextView) views[2]);
        binding.mDirtyFlags = -1L;
        root.setTag(null);
        binding.R(root);
        binding.D();
        return binding;
    }

    @Test
    public void theItemShowsAndAReportedChangeRebinds() {
        ImageTextBinding2 binding = bind();
        ImageItem item = new ImageItem(android.R.drawable.ic_delete, "Delete", "Remove");
        assertTrue(binding.T(342, item));
        binding.u();
        assertEquals("Remove", binding.titleView.getText().toString());
        assertEquals(android.R.drawable.ic_delete, shadowOf(binding.iconView.getDrawable()).getCreatedFromResId());

        binding.titleView.setText("edited");
        item.notifyPropertyChanged(5);
        assertFalse(binding.C());
        item.notifyPropertyChanged(0);
        assertTrue(binding.C());
        binding.u();
        assertEquals("Remove", binding.titleView.getText().toString());
    }
}
