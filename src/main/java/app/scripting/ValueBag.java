package app.scripting;

import app.strings.StringLookup;
import imagefilter2.GestureOptions;

/**
 * A script-visible border spec: the style and the four edges that ScriptValues.toBorderSpec
 * copies from it. The registry's newImageRequest builds it.
 */
public final class ValueBag extends ScriptElement {
    public final GestureOptions values;

    public ValueBag(GestureOptions values) {
        this.values = values;
    }

    /** The type of the border spec values; its member map is filled by whoever registers it. */
    public static final class ValueBagFunction extends NamedFunctionBase {
        public ValueBagFunction(String name, StringLookup names) {
            super(name, names);
        }
    }
}
