package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.ViewDataBinding;

import app.base2.BaseViewModel;
import session2.ChatMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reply input under a thread: shows the reply, writes typing back, and reports its buttons. */
@RunWith(RobolectricTestRunner.class)
public class EditTextBindingImplTest {
    private static final int REPLY_INPUT_LAYOUT = 2131493273;

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight_DarkActionBar);

    /** The screen a reply reports to. */
    static final class Screen extends BaseViewModel implements ChatMessage.InputListener {
        String confirmed;
        int dismissed;

        Screen() {
            super(null);
        }

        @Override
        public void onConfirm(String text) {
            confirmed = text;
        }

        @Override
        public void onDismiss() {
            dismissed++;
        }
    }

    private EditTextBindingImpl bind(ChatMessage message) {
        View root = LayoutInflater.from(context).inflate(REPLY_INPUT_LAYOUT, null, false);
        EditTextBindingImpl binding = new EditTextBindingImpl(null, root);
        assertSame(binding, ViewDataBinding.getBinding(root));
        assertTrue(binding.setVariable(342, message));
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void theReplyShowsItsTextAndAChangeRebinds() {
        ChatMessage message = new ChatMessage();
        message.text = "first";
        EditTextBindingImpl binding = bind(message);
        assertEquals("first", binding.editText.getText().toString());
        assertEquals(View.GONE, binding.clearButton.getVisibility());

        message.text = "second";
        message.unread = true;
        message.notifyPropertyChanged(0);
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertEquals("second", binding.editText.getText().toString());
        assertEquals(View.VISIBLE, binding.clearButton.getVisibility());
    }

    @Test
    public void typingIsWrittenBackAndTheButtonsReportToTheScreen() {
        ChatMessage message = new ChatMessage();
        Screen screen = new Screen();
        message.presenter = screen;
        EditTextBindingImpl binding = bind(message);

        binding.editText.setText("a reply");
        assertEquals("a reply", message.text);

        binding.actionButton.performClick();
        assertEquals("a reply", screen.confirmed);

        // The clear button only dismisses an unread reply.
        binding.clearButton.performClick();
        assertEquals(0, screen.dismissed);
        message.unread = true;
        binding.clearButton.performClick();
        assertEquals(1, screen.dismissed);
    }

    @Test
    public void onlyTheReplyVariableIsTaken() {
        View root = LayoutInflater.from(context).inflate(REPLY_INPUT_LAYOUT, null, false);
        EditTextBindingImpl binding = new EditTextBindingImpl(null, root);
        assertFalse(binding.setVariable(280, new ChatMessage()));
        assertNull(binding.model);
    }
}
