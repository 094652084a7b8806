package com.obrimex.mobile.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.textfield.TextInputEditText;
import com.obrimex.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The validated field: rules from its attributes, one error message a rule, in order. */
@RunWith(RobolectricTestRunner.class)
public class AmountInputViewTest {

    private AmountInputView field(String rules, String errors) {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.validationRules, rules)
                .addAttribute(R.attr.validationErrors, errors)
                .build();
        AmountInputView view = new AmountInputView(context, attrs);
        view.addView(new TextInputEditText(view.getContext()));
        view.onFinishInflate();
        return view;
    }

    @Test
    public void firstFailingRuleShowsItsMessage() {
        AmountInputView view = field("required|numeric", "Required|Not a number");
        assertFalse(view.validate());
        assertEquals("Required", String.valueOf(view.getError()));

        view.getEditText().setText("12x");
        assertFalse(view.validate());
        assertEquals("Not a number", String.valueOf(view.getError()));

        view.getEditText().setText("12.5");
        assertTrue(view.validate());
        assertNull(view.getError());
    }

    @Test
    public void editingClearsTheShownError() {
        AmountInputView view = field("range:0:100", "Whole number up to 100");
        view.getEditText().setText("1.5");
        assertFalse(view.validate());
        view.getEditText().setText("15");
        assertNull(view.getError());
    }

    @Test
    public void messagesSetByTheBindingReplaceTheAttributeOnes() {
        AmountInputView view = field("required|email", "a|b");
        view.setLabels("Give an address|Not an address");
        view.getEditText().setText("someone@");
        assertFalse(view.validate());
        assertEquals("Not an address", String.valueOf(view.getError()));
    }

    @Test
    public void ruleWithoutMessageFailsSilently() {
        AmountInputView view = field("required|numeric", "Required");
        view.getEditText().setText("x");
        assertFalse(view.validate());
        assertNull(view.getError());
    }
}
