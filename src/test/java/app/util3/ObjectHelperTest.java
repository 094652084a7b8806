package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import validation.Validator;

/** The rules a validated field checks, as ObjectHelper.createValidators reads them. */
@RunWith(RobolectricTestRunner.class)
public class ObjectHelperTest {

    private final EditText field = new EditText(RuntimeEnvironment.getApplication());

    private boolean passes(String rules, String text) {
        field.setText(text);
        List<Validator> validators = ObjectHelper.createValidators(field, rules);
        for (Validator validator : validators) {
            if (!validator.isValid()) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void eachRuleChecksTheFieldsCurrentText() {
        assertFalse(passes("required", "  "));
        assertTrue(passes("numeric", "-3.5"));
        assertFalse(passes("numeric", "3a"));
        assertTrue(passes("variable", "_count2"));
        assertFalse(passes("variable", "2count"));
        assertFalse(passes("alphanumeric", "a-b"));
        assertTrue(passes("email", "me@example.com"));
        assertFalse(passes("email", "me@"));
        assertTrue(passes("version", "1.10.2"));
        assertFalse(passes("version", "1..2"));
        assertFalse(passes("positive", "0"));
    }

    @Test
    public void rangeBoundsTheNumberAndLengthTheText() {
        assertTrue(passes("range:1:5", "5"));
        assertFalse(passes("range:1:5", "6"));
        assertFalse(passes("range:1:5", "2.5"));
        assertTrue(passes("length:2:3", "abc"));
        assertFalse(passes("length:2:3", "abcd"));
        // A bound left out is open on that side.
        assertTrue(passes("range:3", "100000"));
    }

    @Test
    public void rulesAreKeptInOrderAndUnknownOnesAddNothing() {
        assertEquals(3, ObjectHelper.createValidators(field, "required|nonsense|email|length:0:4").size());
        assertEquals(0, ObjectHelper.createValidators(field, null).size());
    }

    @Test
    public void aHiddenInvalidFieldDoesNotFailTheForm() {
        FrameLayout form = new FrameLayout(RuntimeEnvironment.getApplication());
        InvalidField invalid = new InvalidField();
        form.addView(invalid);
        assertFalse(ObjectHelper.areViewsValid(form));
        invalid.setVisibility(android.view.View.GONE);
        assertTrue(ObjectHelper.areViewsValid(form));
    }

    private static final class InvalidField extends android.view.View implements validation.Validatable {
        InvalidField() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public boolean validate() {
            return false;
        }

        @Override
        public String getValidatorName() {
            return "invalid";
        }
    }
}
