/*
 * Releases the chosen row and then the rows linked to it, but links are followed only for ids 208
 * and 224. For an action row, each row whose value is one of the action's requirement conditions
 * is released. For a condition row, when flag is set, each action row whose requirement contains
 * that condition is released.
 */
package action.queue;

import app.capture.listener.Action;

import java.util.HashSet;
import java.util.Iterator;

import app.model3.RowItem;
import app.model5.Condition;
import app.ui2.BaseListPresenter;

public final class HighlightAction implements Action
{
    public final int id;
    public final RowItem view;
    public final BaseListPresenter filter;
    public final boolean flag;

    public HighlightAction(int id, RowItem view, BaseListPresenter filter, boolean flag)
    {
        this.id = id;
        this.view = view;
        this.filter = filter;
        this.flag = flag;
    }

    @Override
    public final void flush()
    {
        RowItem adapterRow = this.view;
        if (adapterRow == null) {
            return;
        }
        // The row is released before the presenter and id checks, so that release happens even
        // when flush stops early.
        adapterRow.release();
        BaseListPresenter presenter = this.filter;
        if (presenter == null) {
            return;
        }
        int id = this.id;
        // For any other id, flush ends after the first release.
        if (208 != id && 224 != id) {
            return;
        }
        if (adapterRow.getValue() instanceof app.model5.Action) {
            app.model5.Action item = (app.model5.Action) this.view.getValue();
            if (item.getRequirement() == null) {
                return;
            }
            // Copying the requirement items into a HashSet turns each row test into a hash lookup,
            // so matching relies on the conditions' equals and hashCode.
            HashSet<Condition> links = new HashSet<>(item.getRequirement().getItems());
            Iterator<RowItem> iterator = presenter.items.iterator();
            while (iterator.hasNext()) {
                RowItem row2 = iterator.next();
                if (links.contains(row2.getValue())) {
                    row2.release();
                }
            }
        } else if (this.flag && this.view.getValue() instanceof Condition) {
            // flag gates only this branch; action rows are followed whatever its value.
            Condition condition = (Condition) this.view.getValue();
            Iterator<RowItem> iterator2 = presenter.items.iterator();
            while (iterator2.hasNext()) {
                RowItem row3 = iterator2.next();
                if (row3.getValue() instanceof app.model5.Action) {
                    app.model5.Action item = (app.model5.Action) row3.getValue();
                    // Action rows without a requirement are skipped rather than matched.
                    if (item.getRequirement() != null && item.getRequirement().contains(condition)) {
                        row3.release();
                    }
                }
            }
        }
    }
}
