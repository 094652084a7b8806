package attrs;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import com.obrimex.mobile.R;

import java.util.ArrayList;
import java.util.List;

import validation.Validator;

/**
 * The styleable arrays the custom views read (ids in ascending order, indices as the views read
 * them; the attrs are in values/attrs_widgets.xml) and the rules of a validated field.
 */
public final class ViewAttrs {
    /** 0 enabled, 1 value, 2 max, 3 min, 4 infinityAtMin. */
    public static final int[] NUMERIC_UP_DOWN = {android.R.attr.enabled, R.attr.nudValue, R.attr.nudMax,
            R.attr.nudMin, R.attr.nudInfinityAtMin};
    /** 0 inProgress. */
    public static final int[] PROGRESS_BUTTON = {R.attr.inProgress};
    /** 0 spin, 1 spinDrawable. */
    public static final int[] SPINNING_IMAGE_VIEW = {R.attr.spin, R.attr.spinDrawable};
    /** 0 errors, 1 rules, 2 validator name. */
    public static final int[] VALIDATE_EDIT_TEXT_LAYOUT = {R.attr.validationErrors, R.attr.validationRules,
            R.attr.validationName};

    /** The separator of rules and of their error messages, as in "required|number". */
    public static final String SEPARATOR = "|";

    private ViewAttrs() {
    }

    /**
     * One validator a rule, in order, each reading the field's current text. Rules: required (not
     * blank), integer, number, email. An unknown rule is refused.
     */
    public static List<Validator> parseRules(String rules, EditText editText) {
        ArrayList<Validator> validators = new ArrayList<>();
        if (TextUtils.isEmpty(rules)) {
            return validators;
        }
        for (String rule : TextUtils.split(rules, "\\" + SEPARATOR)) {
            validators.add(ruleValidator(rule.trim(), editText));
        }
        return validators;
    }

    public static Validator ruleValidator(String rule, EditText editText) {
        switch (rule) {
            case "required":
                return () -> !TextUtils.isEmpty(text(editText).trim());
            case "integer":
                return () -> text(editText).trim().matches("[-+]?\\d+");
            case "number":
                return () -> isNumber(text(editText).trim());
            case "email":
                return () -> Patterns.EMAIL_ADDRESS.matcher(text(editText).trim()).matches();
            default:
                throw new IllegalArgumentException("Unknown validation rule: " + rule);
        }
    }

    public static List<String> splitErrors(String errors) {
        ArrayList<String> messages = new ArrayList<>();
        if (!TextUtils.isEmpty(errors)) {
            for (String message : TextUtils.split(errors, "\\" + SEPARATOR)) {
                messages.add(message);
            }
        }
        return messages;
    }

    private static String text(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    private static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return !text.isEmpty();
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
