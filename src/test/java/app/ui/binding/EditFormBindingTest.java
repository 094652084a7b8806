package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import app.capture2.MapSession;
import app.match.ActionTiming;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tap timing form: it shows a tap's repeat, hold, wait, random and delay and writes edits back. */
@RunWith(RobolectricTestRunner.class)
public class EditFormBindingTest {
    private static final int TIMING_FORM_LAYOUT = 2131493042;

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight_DarkActionBar);

    private EditFormBinding bind(ActionTiming timing) {
        View root = LayoutInflater.from(context).inflate(TIMING_FORM_LAYOUT, null, false);
        EditFormBinding binding = new EditFormBinding(null, root);
        MapSession session = new MapSession();
        session.tileSource = timing;
        assertTrue(binding.T(342, session));
        binding.u();
        return binding;
    }

    @Test
    public void aTapsTimingShowsInItsFieldsAndEditsGoBackToIt() {
        ActionTiming timing = new ActionTiming();
        timing.setRepeat("3");
        timing.setHoldTime("250");
        EditFormBinding binding = bind(timing);

        assertEquals("3", binding.editTextPhoneInput.getText().toString());
        assertEquals("250", binding.editTextEmailInput.getText().toString());
        assertEquals("100", binding.editTextNoteInput.getText().toString());
        assertEquals("0", binding.editTextAddressInput.getText().toString());
        assertEquals("0", binding.editTextNameInput.getText().toString());

        binding.editTextPhoneInput.setText("5");
        binding.editTextNoteInput.setText("40");
        binding.editTextNameInput.setText("$jitter");
        assertEquals("5", timing.getRepeat());
        assertEquals("40", timing.getWaitBetweenAction());
        assertEquals("$jitter", timing.getRandom());
    }
}
