/*
 * Builds the main menu's symbol list by looking up fixed string indices in the shared StringLookup
 * and appending one parameter symbol per index, then four header symbols last. The base class
 * calls populate once, after items already holds the base registry's names, so these entries
 * follow those names in this order.
 */
package app.menu;

import app.strings.StringLookup;

public final class MainMenu extends MenuBase {

    @Override
    public final void populate() {
        // Each number is an index passed to source.lookup, not a position in the menu; the order
        // of these calls is the order the entries appear. Index 170 is also used by SecondaryMenu.
        items.add(item(338));
        items.add(item(0));
        items.add(item(197));
        items.add(item(422));
        items.add(item(206));
        items.add(item(247));
        items.add(item(77));
        items.add(item(170));
        items.add(item(406));
        items.add(item(14));
        items.add(item(108));
        items.add(item(232));
        items.add(item(128));
        items.add(item(143));
        items.add(item(426));
        items.add(item(440));
        items.add(item(446));
        items.add(item(445));
        items.add(item(451));
        items.add(item(238));
        items.add(item(335));
        items.add(item(258));
        items.add(item(162));
        items.add(item(168));
        items.add(item(18));
        items.add(item(42));
        items.add(item(388));
        items.add(item(329));
        items.add(item(149));
        items.add(item(70));
        items.add(item(121));
        items.add(item(415));
        items.add(item(36));
        items.add(item(328));
        items.add(item(316));
        items.add(item(318));
        items.add(item(322));
        items.add(item(385));
        items.add(item(71));
        items.add(item(12));
        items.add(item(243));
        items.add(item(125));
        items.add(item(249));
        items.add(item(361));
        items.add(item(207));
        items.add(item(200));
        items.add(item(203));
        items.add(item(364));
        // Headers are class symbols with no children and the header flag set; placing them after
        // every item keeps them at the end of the list.
        items.add(header(167));
        items.add(header(412));
        items.add(header(242));
        items.add(header(439));
    }

    public MainMenu(StringLookup source) {
        super(source);
    }
}
