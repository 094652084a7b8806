/*
 * Builds a short menu of nine parameter symbols from fixed string indices, in the same way
 * MainMenu does.
 */
package app.menu;

import app.strings.StringLookup;

public final class SecondaryMenu extends MenuBase {

    @Override
    public final void populate() {
        items.add(item(254));
        items.add(item(465));
        items.add(item(462));
        items.add(item(453));
        items.add(item(452));
        items.add(item(256));
        items.add(item(255));
        items.add((item(170)));
        items.add(item(250));
    }

    public SecondaryMenu(StringLookup source) {
        super(source);
    }
}
