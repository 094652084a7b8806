/*
 * Keeps a clipboard of editor rows and applies copy, cut, paste, undo of a cut and up or down
 * moves to a target set by setTarget: a list of RowItem rows and the ContainerNode whose children
 * those rows show. Operations change rows and model children together, expecting them to line up
 * index for index. A cut removes rows at once and saves the source list, model and positions so
 * undoCut can restore them. A paste either moves the cut objects or inserts copies renamed by
 * applyNames.
 */
package app.ui2;

import app.action.Action;
import app.capture.listener.PlaybackController;
import app.editor.Resolver;
import app.match.BaseAction;
import app.model3.RowItem;
import app.nodes.NodeFactory;
import app.util2.Utils2;
import app.node.ActionFile;
import app.node.BinaryAction;
import app.node.ConditionalAction;
import app.node.ContainerNode;
import app.node.CoordSource;
import app.node.ResourceSource;
import view.AccessibilityHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemClipboard implements PlaybackController, app.capture.listener.SelectionController,
        app.capture.listener.Router, app.capture.listener.Navigator {
    public final NodeFactory resolver;
    public final Resolver callback;
    /**
     * Rows taken by copy or cut; a copied clipboard survives pastes, while resetClipboard drops a
     * cut one.
     */
    public ArrayList clipboard;
    public boolean cutPending;
    public ArrayList items;
    public ContainerNode model;
    /**
     * The same list object as items at cut time, not a copy, so undoCut reinserts into the live
     * list.
     */
    public ArrayList savedItems;
    /**
     * Original row positions of the cut rows, parallel to clipboard and ascending.
     */
    public int[] savedIndexes;
    public ContainerNode savedModel;

    public ItemClipboard(NodeFactory modelResolver, Resolver viewFactory) {
        resolver = modelResolver;
        callback = viewFactory;
    }

    /**
     * Gives each ActionFile in the tree a regenerated name, recording old to new in m, then
     * rewrites CoordSource reference ids that match a recorded old name. Renaming comes before the
     * reference pass: with A renamed to B, a reference with id A under that node becomes B. With
     * rec false, the names a call added are removed from m on exit, so a mapping is seen only
     * while the renamed node's own subtree is walked.
     */
    public static void applyNames(Action item, HashMap m, boolean rec) {
        if (item == null) {
            return;
        }

        String n = null;
        ArrayList<String> n_sub = null;
        try {

            if (item instanceof ResourceSource) {
                ((ResourceSource) item).prepare();
            }
            if (item instanceof ActionFile) {
                n = ((ActionFile) item).getName();
                ((ActionFile) item).regenerateName();
                m.put(n, ((ActionFile) item).getName());
            }

            if (item instanceof ConditionalAction) {
                // Inner names are gathered with rec true so they stay in the temporary map, then
                // copied into m and remembered for removal in the finally block.
                HashMap<String, String> subs_tmp = new HashMap<>();
                applyNames(((ConditionalAction) item).getInner(), subs_tmp, true);
                if (subs_tmp.size() > 0) {
                    n_sub = new ArrayList(subs_tmp.size());
                    for (Map.Entry<String, String> s : subs_tmp.entrySet()) {
                        n_sub.add(s.getKey());
                        m.put(s.getKey(), s.getValue());
                    }
                }
            }

            if (item instanceof CoordSource) {
                for (BaseAction a : ((CoordSource) item).getReferences()) {
                    if (a == null) {
                        continue;
                    }
                    // References with a blank id, or whose id has no nonblank mapping, keep their
                    // id.
                    if (!Utils2.isBlank(a.getId())) {
                        String id = (String) m.get(a.getId());
                        if (!Utils2.isBlank(id)) {
                            a.setId(id);
                        }
                    }
                }
            }

            if (item.isContainer()) {
                for (Action i : ((ContainerNode) item).getChildren()) {
                    applyNames(i, m, rec);
                }

            } else if (item instanceof BinaryAction) {
                applyNames(((BinaryAction) item).getFirst(), m, rec);
                applyNames(((BinaryAction) item).getSecond(), m, rec);
            }

        } finally {
            if (!rec) {
                if (n != null) {
                    m.remove(n);
                }
                if (n_sub != null) {
                    for (String s : n_sub) {
                        m.remove(s);
                    }

                }
            }
        }
    }

    /**
     * Out-of-range indices leave the list unchanged, so a swap with -1 from a failed indexOf is a
     * no-op.
     */
    public static void swap(List l, int a, int b) {
        if (a >= 0 && a < l.size() && b >= 0 && b < l.size()) {
            Object _a = l.get(a);
            Object _b = l.get(b);
            l.set(b, _a);
            l.set(a, _b);
        }
    }

    @Override
    public final boolean canMoveDown(List<RowItem> selection) {
        return hasModel() && selection != null && selection.size() != 0 && items.size() != 0
                && !((RowItem) AccessibilityHelper.fromEnd(items, 1)).autoOff; // last row must not be selected
    }

    @Override
    public final void copy(List<RowItem> selection) {
        if (!hasModel()) {
            return;
        }
        // A pending cut is abandoned first: its saved positions are dropped and the rows it
        // removed stay removed.
        resetClipboard();
        clipboard = new ArrayList<>(selection);
        cutPending = false;
    }

    @Override
    public final void moveDown(List<RowItem> selection) {
        if (!hasModel()) {
            return;
        }
        if (canMoveDown(selection)) {
            // Walks the selection from last to first so adjacent selected rows all move: with rows
            // 2 and 3 selected, row 3 goes to 4, then row 2 to 3; a forward walk would swap them
            // with each other.
            for (int i = selection.size() - 1; i >= 0; --i) {
                int idx = items.indexOf(selection.get(i));
                swapItems(idx, idx + 1);
            }
        }
    }

    @Override
    public final void clear() {
        // Nulling clipboard first makes this also drop a copied clipboard, which resetClipboard
        // alone keeps.
        clipboard = null;
        resetClipboard();
    }

    @Override
    public final void moveUp(List<RowItem> selection) {
        if (!hasModel()) {
            return;
        }
        if (canMoveUp(selection)) {
            // Front to back for the same reason as in moveDown: rows 2 and 3 end at 1 and 2.
            for (int i = 0; i < selection.size(); ++i) {
                int idx = items.indexOf(selection.get(i));
                swapItems(idx, idx - 1);
            }
        }
    }

    @Override
    public final void cut(List<RowItem> selection) {
        if (!hasModel()) {
            return;
        }
        resetClipboard();
        clipboard = new ArrayList<>(selection);
        savedItems = items;
        savedModel = model;
        savedIndexes = new int[selection.size()];

        ArrayList src = new ArrayList(selection.size());
        int i, j;
        // Rows and selection are walked together, matched by identity, so the selection must be in
        // row order: rows [a,b,c,d] with selection [b,d] give positions [1,3].
        for (i = 0, j = 0; i < items.size() && j < selection.size(); ++i) {
            if (items.get(i) == selection.get(j)) {
                savedIndexes[j] = i;
                // Only rows holding an Action leave the model; every selected row leaves the list.
                if (selection.get(j).getValue() instanceof Action) {
                    src.add((Action) selection.get(j).getValue());
                }
                ++j;
            }
        }

        items.removeAll(selection);
        model.removeChildren(src);

        cutPending = true;
    }

    @Override
    public final void setTarget(ArrayList items, ContainerNode model) {
        this.items = items;
        this.model = model;
    }

    @Override
    public final boolean canMoveUp(List<RowItem> selection) {
        return hasModel() && selection != null && selection.size() != 0 && items.size() != 0
                && !((RowItem) items.get(0)).autoOff; // first row must not be selected
    }

    @Override
    public final void undoCut() {
        if (!hasModel() || !hasPendingCut()) {
            return;
        }
        if (clipboard.size() != savedIndexes.length) {
            throw new RuntimeException("Mismatch clipboard and saved indexes");
        }

        int pos;
        Object action_restored;
        List targetList;
        RowItem item;
        // Ascending order makes each saved index valid again: from [a,c], b goes in at 1 giving
        // [a,b,c], and d at 3 equals the size so it is appended.
        for (int i = 0; i < savedIndexes.length; ++i) {
            pos = savedIndexes[i];
            item = (RowItem) clipboard.get(i);
            action_restored = item.getValue();

            if (pos < savedItems.size()) {
                savedItems.add(pos, item);
            } else {
                savedItems.add(item);
            }

            // The action returns to the same index in the model's children as its row.
            targetList = savedModel.getChildren();
            if (pos < targetList.size()) {
                targetList.add(pos, action_restored);
            } else {
                targetList.add(action_restored);
            }
        }
        // cutPending is still set, so this also empties the clipboard.
        resetClipboard();
    }

    @Override
    public final boolean canPaste() {
        if (!hasModel() || clipboard == null) {
            return false;
        } else {
            // Rows without an Action are ignored; one Action the model refuses blocks the whole
            // paste, and an empty clipboard pastes.
            for (RowItem item : (ArrayList<RowItem>) clipboard) {
                if (!(item.getValue() instanceof Action)) {
                    continue;
                }

                if (!model.canAccept((Action) item.getValue())) {
                    return false;
                }
            }
            return true;
        }
    }

    /** The editor's mode, which the field list's reset button switches back on. */
    public final app.data2.FlagSet mode = new app.data2.FlagSet();

    /** A new element joins the target: its row, its parent and its place in the model, as a pasted row does. */
    @Override
    public final void add(formelement.BaseElement element) {
        RowItem row = resolver.createHandler(element, callback);
        if (row == null) {
            return;
        }
        items.add(row);
        if (model instanceof Action) {
            element.setParent(model);
        }
        model.addChild(element);
        if (callback != null) {
            callback.onItemAdded(element);
        }
    }

    @Override
    public final app.data2.FlagSet getMode() {
        return mode;
    }

    @Override
    public final void paste() {
        if (!canPaste()) {
            return;
        }
        boolean cut = cutPending;
        Action _item;
        Action item;
        RowItem new_item;
        for (RowItem row : (ArrayList<RowItem>) clipboard) {
            if (!(row.getValue() instanceof Action)) {
                continue;
            }

            _item = (Action) row.getValue();
            // Unlike the canAccept check in canPaste, an unaccepted type skips just this row.
            if (!model.acceptsType(_item.getType())) {
                continue;
            }

            // A cut moves the original objects; a copy pastes a fresh copy renamed with a new map,
            // so no mapping carries over between pastes.
            if (cut) {
                item = (Action) _item;
            } else {
                item = (Action) resolver.copyItem(_item);
                applyNames(item, new HashMap<>(), false);
            }

            new_item = resolver.createHandler(item, callback);
            if (new_item == null) {
                continue;
            }

            items.add(new_item);
            if (model instanceof Action) {
                item.setParent(model);
            }

            // For a cut, the original is also detached from the model it was cut from.
            if (cut) {
                savedModel.removeChild((Action) _item);
            }

            model.addChild(item);

            if (callback != null) {
                callback.onItemAdded(item);
            }

        }
        // After a cut this empties the clipboard, so a cut pastes once; a copy stays for further
        // pastes.
        resetClipboard();
    }

    @Override
    public final boolean hasPendingCut() {
        return cutPending && savedItems != null && savedModel != null && clipboard != null;
    }

    public final boolean hasModel() {
        return model != null && items != null;
    }

    public final void resetClipboard() {
        if (cutPending) {
            clipboard = null;
        }
        cutPending = false;
        savedItems = null;
        savedModel = null;
        savedIndexes = null;
    }

    public final void swapItems(int a, int b) {
        if (items.size() != model.getChildren().size()) { // rows and model children are out of step
            return;
        }
        swap(items, a, b);
        List mlist = model.getChildren();
        swap(mlist, a, b);
    }
}
