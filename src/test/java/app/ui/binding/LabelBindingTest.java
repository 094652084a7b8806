package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import app.capture.size.IntPair;
import app.model4.MacroRecord;
import app.presenter.ItemViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A row of the macro list: it shows a stored macro and sends play, edit and selection on. */
@RunWith(RobolectricTestRunner.class)
public class LabelBindingTest {
    private static final int MACRO_ROW_LAYOUT = 2131492906;

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight_DarkActionBar);

    private static ItemViewModel row(int id, int storeId, String name) {
        MacroRecord macro = new MacroRecord(storeId, name, 1080, 1920, "1", 1, "m" + id, "Game", "com.game", 1080,
                false, false, null, null);
        macro.setId(id);
        return new ItemViewModel(macro);
    }

    private LabelBinding bind(ItemViewModel item) {
        View root = LayoutInflater.from(context).inflate(MACRO_ROW_LAYOUT, null, false);
        LabelBinding binding = new LabelBinding(null, root);
        assertTrue(binding.T(342, item));
        binding.u();
        return binding;
    }

    @Test
    public void aStoredMacroShowsAndItsButtonsAskToPlayOrEditIt() {
        ItemViewModel item = row(7, 12, "Farm");
        LabelBinding binding = bind(item);
        assertEquals("Farm", binding.title.getText().toString());
        assertEquals(View.VISIBLE, binding.detailButton.getVisibility());

        binding.playButton.performClick();
        IntPair play = item.primaryEvent.getValue().getContentIfNotHandled();
        assertEquals(7, play.first);
        assertEquals(12, play.second);
        assertNull(item.secondaryEvent.getValue());

        binding.editButton.performClick();
        assertEquals(7, item.secondaryEvent.getValue().getContentIfNotHandled().first);

        binding.detailButton.performClick();
        assertEquals(Integer.valueOf(12), item.detailEvent.getValue().getContentIfNotHandled());
    }

    @Test
    public void aMacroMadeHereHasNoStorePageAndCheckingTheCardSelectsIt() {
        ItemViewModel item = row(3, 0, "Local");
        LabelBinding binding = bind(item);
        assertEquals(View.GONE, binding.detailButton.getVisibility());
        assertFalse(item.autoOff);

        binding.card.setChecked(true);
        assertTrue(item.autoOff);
        binding.card.setChecked(false);
        assertFalse(item.autoOff);
    }
}
