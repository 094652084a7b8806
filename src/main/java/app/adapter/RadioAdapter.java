/*
 * Adapter for the options of a radio group element: each row is a text model, and every row that
 * is appended or removed is mirrored in the element's option list. radioSource must be set before
 * appendItem, and reset clears it along with the rows.
 */
package app.adapter;

import app.listitem.PlainListItem;
import app.model3.RowItem;
import app.nodes.NodeFactory;

import formelement.RadioGroupElement;

public final class RadioAdapter extends BaseItemAdapter {
    public final NodeFactory callback2;
    public RadioGroupElement radioSource;

    public RadioAdapter(NodeFactory nodeFactory) {
        this.callback2 = nodeFactory;
    }

    @Override
    public final void reset() {
        radioSource = null;
        super.reset();
    }

    @Override
    public final void appendItem() {
        if (this.radioSource == null)
            throw new RuntimeException("Cannot be null: " + RadioGroupElement.class.getName());

        // Labels are numbered by the row count before adding, so with two rows the next one is
        // labelled "Radio 2".
        final RowItem wrappedActionList = this.createHolder("Radio " + getHolders().size());
        this.getHolders().add(wrappedActionList);
        // The option text is read back from the new row, so it matches the label that was just
        // created.
        this.radioSource.addOption(((PlainListItem) wrappedActionList).text);

        this.notifyChanged();
    }

    @Override
    public final boolean isEmpty() {
        // Two or fewer rows count as empty, so removeLastItem never takes the group below two
        // options.
        return this.getHolders().size() <= 2;
    }

    @Override
    public final RowItem createHolder(Object value) {

        // A value that is not a String gives a row with an empty label.
        return this.callback2.createTextModel(value instanceof String ? (String) value : "");
    }

    @Override
    public final void removeLastItem() {
        if (this.isEmpty()) {
            return;
        }

        this.getHolders().remove(this.getHolders().size() - 1);
        this.radioSource.getOptions().remove(this.radioSource.getOptions().size() - 1);

        this.notifyChanged();
    }
}
