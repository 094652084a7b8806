package app.capture.listener;

import java.util.ArrayList;
import java.util.List;

import app.model3.ListPresenter;

/**
 * The action sheet the edit overlay's list screens share: the list screen that took it last, the
 * action ids it offers for the selected rows, in order, and whether it shows. A screen that is done
 * with it detaches, which empties it.
 */
public final class RowActionSheet implements ActionSheet, app.capture.ItemListPresenter {
    public ListPresenter presenter;
    public final ArrayList<Integer> actions = new ArrayList<>();
    public boolean shown;

    /** The action id at that position, or -1 past the end (or where the list holds none). */
    @Override
    public int getOrdinal(int index) {
        if (index < 0 || index >= actions.size() || actions.get(index) == null) {
            return -1;
        }
        return actions.get(index);
    }

    @Override
    public void hide() {
        shown = false;
    }

    @Override
    public void setPresenter(ListPresenter listPresenter) {
        presenter = listPresenter;
        if (listPresenter == null) {
            actions.clear();
            shown = false;
        }
    }

    @Override
    public void setSelected(List<Integer> selected) {
        actions.clear();
        if (selected != null) {
            actions.addAll(selected);
        }
    }

    /** Shows the actions of the attached screen; with no screen attached there is nothing to show. */
    @Override
    public void show() {
        if (presenter == null) {
            return;
        }
        if (actions.isEmpty() && presenter.getSelectedIds() != null) {
            actions.addAll(presenter.getSelectedIds());
        }
        shown = true;
    }
}
