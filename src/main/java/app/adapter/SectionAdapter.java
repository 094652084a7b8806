/*
 * Adapter for the formal parameters of a FunctionAction. Each row is made by the factory's
 * wrapDetection with no value, and each row added or removed is mirrored as a parameter on source,
 * which must be set before rows are appended.
 */
package app.adapter;

import app.action.FunctionAction;
import app.match.ParamValue;
import app.model3.RowItem;
import app.nodes.NodeFactory;

public final class SectionAdapter extends BaseItemAdapter {
    public final NodeFactory wrapDetection;
    public FunctionAction source;

    public SectionAdapter(NodeFactory nodeFactory) {
        wrapDetection = nodeFactory;
    }

    @Override
    public final boolean isEmpty() {
        return this.holders.size() <= 0;
    }

    @Override
    public final RowItem createHolder(Object value) {
        return wrapDetection.wrapDetection(null);
    }

    @Override
    public final void onItemAdded(RowItem rowItem) {
        if (this.source == null) {
            // Throws only after the row has already been added to the holders.
            throw new RuntimeException("Cannot be null: " + FunctionAction.class.getName());
        }
        // The cast assumes the new row's value is a ParamValue.
        source.addParameter((ParamValue) rowItem.getValue());
    }

    @Override
    public final void removeLastItem() {
        if (this.isEmpty()) {
            return;
        }

        this.getHolders().remove(this.getHolders().size() - 1);
        // Drops the last formal parameter to match the row just removed; source must be non-null
        // here as well.
        this.source.getFormalParameters().remove(this.source.getFormalParameters().size() - 1);

        this.notifyChanged();
    }
}
