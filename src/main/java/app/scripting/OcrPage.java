package app.scripting;

import app.strings.StringLookup;

/**
 * The type scripts call to make an option list element.
 */
public abstract class OcrPage extends Element.ElementFunctions {
    public OcrPage(String name, StringLookup names) {
        super(name, names);
    }
}
