/*
 * Wraps one MacroSummary2 as a list row for the label base type: title, subtitle and help text
 * come from its game, macro name and version, and the id comes from its macro id. A null summary
 * yields null strings and an id of -1.
 */
package app.filter;

import app.base2.ScreenLabels;

import app.badge.CountState;

import app.data.model.MacroSummary2;

public final class FilterItem extends ScreenLabels {

    public final MacroSummary2 summary;
    /**
     * Left null by the constructor; FilterPageSource sets it on each row it builds, while
     * FilterLoader leaves it unset.
     */
    public CountState countState;

    public FilterItem(MacroSummary2 data) {
        this.summary = data;
    }

    @Override
    public final String getHelpText() {
        MacroSummary2 data = summary;
        if (data == null) return null;
        return data.getVersion();
    }

    public final long getItemId() {
        MacroSummary2 data = summary;
        if (data == null) return -1L;
        return data.getMacroId();
    }

    @Override
    public final String getTitle() {
        MacroSummary2 data = summary;
        if (data == null) return null;
        return data.getGame();
    }

    @Override
    public final String getSubtitle() {
        MacroSummary2 data = summary;
        if (data == null) return null;
        return data.getMacroName();
    }
}
