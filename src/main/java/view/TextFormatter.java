package view;

import android.content.res.Resources;
import android.view.View;
import android.widget.AbsSpinner;
import android.widget.ArrayAdapter;

import app.data.Matcher2;
import app.model5.Entity;
import app.model5.TemplateCondition;

/**
 * Shared text helpers: string joins and the entries a binding gives a spinner from an array
 * resource. Built as new TextFormatter(kind), it is also a test of a macro's entities: kind 8
 * finds an entity that waits for a template (an image), whose data the macro's key-based payload
 * brings.
 */
public class TextFormatter implements Matcher2<Entity> {
    public final int kind;

    public TextFormatter() {
        this(0);
    }

    public TextFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Entity entity) {
        if (kind != 8) {
            throw new IllegalStateException("No entity test " + kind);
        }
        return entity instanceof TemplateCondition;
    }

    public static String concat(String text, String suffix) {
        return text + suffix;
    }

    /** The message followed by the number, as in "Not enough bytes to read: 4". */
    public static String concat(long value, String message) {
        return message + value;
    }

    public static String concat(String first, String second, Object third) {
        return first + second + third;
    }

    public static String join(long value, String message) {
        return concat(value, message);
    }

    public static String format(Object first, String second, Object third, String fourth) {
        return first + second + third + fourth;
    }

    public static String wrap(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String finish(StringBuilder sb, Object value, String suffix) {
        return appendAndBuild(sb, value, suffix);
    }

    /** Gives the spinner the entries of the string array {@code arrayRes}, read through {@code source}. */
    public static void setEntries(AbsSpinner spinner, int arrayRes, View source) {
        Resources res = source.getResources();
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(source.getContext(),
                android.R.layout.simple_spinner_item, res.getTextArray(arrayRes));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    public static void applyArray(AbsSpinner spinner, int arrayRes, View source) {
        setEntries(spinner, arrayRes, source);
    }

    public static void setFormat(AbsSpinner spinner, int arrayRes, View source) {
        setEntries(spinner, arrayRes, source);
    }

    public static void format(AbsSpinner spinner, int arrayRes, View source) {
        setEntries(spinner, arrayRes, source);
    }
}
