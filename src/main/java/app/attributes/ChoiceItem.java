package app.attributes;

/**
 * One choice of a chip list (SpinnerChoiceScreen): its id, the label the chip shows, the text shown
 * under the list when it is picked (none when null), and whether picking it shows the input field.
 */
public final class ChoiceItem {
    public final int id;
    public final String label;
    public final String text;
    public final boolean visible;

    public ChoiceItem(int id, String label, String text, boolean visible) {
        this.id = id;
        this.label = label;
        this.text = text;
        this.visible = visible;
    }
}
