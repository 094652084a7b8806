package app.data2;

/**
 * A choice among options, kept as the choice index with its text.
 */
public class ChoiceSetting extends IntSetting {

    public int getChoiceIndex() {
        return getSelectedIndex();
    }
}
