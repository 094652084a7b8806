package attrs;

import android.text.TextUtils;
import android.widget.EditText;

import com.obrimex.mobile.R;

import java.util.ArrayList;
import java.util.List;

import app.util3.ObjectHelper;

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

    /** The separator of rules and of their error messages, as in "required|numeric". */
    public static final String SEPARATOR = "|";

    private ViewAttrs() {
    }

    /**
     * One validator a rule, in order, each reading the field's current text: the program's own
     * rules (ObjectHelper.createValidators).
     */
    public static List<Validator> parseRules(String rules, EditText editText) {
        return ObjectHelper.createValidators(editText, rules);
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
}
