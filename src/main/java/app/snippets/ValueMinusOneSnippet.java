/*
 * ValueSnippet whose suffix is " - 1", so the variable-based variant inserts text such as "count -
 * 1"; the title and the id 10 replace the parent's for every variant.
 */
package app.snippets;

import app.data.DeviceInfo;

public final class ValueMinusOneSnippet extends ValueSnippet {
    @Override
    public final int getTitleResId() {
        return 2131953229;
    }

    @Override
    public final String getSuffix() {
        return " - 1";
    }

    @Override
    public final int getId() {
        return 10;
    }

    public ValueMinusOneSnippet(DeviceInfo modules, Object op, int variant) {
        super(modules, op, variant);
    }
}
