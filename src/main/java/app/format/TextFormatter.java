package app.format;

import app.data.DeviceInfo;
import app.editor.Resolver;
import format.RichFormatter;

/** The names a condition row's description reads, under the name the node factory imports. */
public class TextFormatter extends RichFormatter {
    public TextFormatter(DeviceInfo resources, Resolver resolver) {
        super(resources, resolver);
    }
}
