/*
 * Holds an ordered list of options with a selected index, a label, text and two flags.
 * getSelectedOption returns the option at selectedIndex, or null when the index is outside the
 * list.
 */
package app.model;

import java.util.ArrayList;

public final class Selection {
    public boolean flagOne;
    public boolean flagTwo;
    public final ArrayList options = new ArrayList();
    public int selectedIndex;
    public String label;
    public CharSequence text;

    /**
     * Option record whose id, title, description, flag and priority are all fixed at construction.
     */
    public static final class Option {

        public final int id;
        public final String title;
        public final String description;
        public final boolean enabledFlag;
        public final int priority;

        public Option(int id, String name, String desc, boolean p3, int priority) {
            this.id = id;
            this.title = name;
            this.description = desc;
            this.enabledFlag = p3;
            this.priority = priority;
        }
    }

    public final void addOption(Option option) {
        this.options.add(option);
    }

    public final Option getSelectedOption() {
        final int index = this.selectedIndex;
        final ArrayList list = this.options;
        // Out-of-range indices give null instead of throwing: any negative value, the default 0 on
        // an empty list, or index 3 with three options.
        if (index >= 0 && index < list.size()) {
            return (Option) list.get(this.selectedIndex);
        } else {
            return null;
        }
    }
}
