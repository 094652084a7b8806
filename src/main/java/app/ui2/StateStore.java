/*
 * Holds one Entity on a clipboard for copy or cut and pastes it into an ItemList. The live
 * Snapshot holds the entity, the list it was cut from and whether a cut is pending; snapshot and
 * commit save and restore that Snapshot. setState, set, clear and a pasted cut notify the
 * registered listeners.
 */
package app.ui2;

import com.google.gson.Gson;
import app.base.LoadableController;
import app.capture.listener.EntityClipboard;
import app.contract.ItemList;
import app.contract.TextHolder;
import app.fileutil.ClearableConfig;
import app.model5.Action;
import app.model5.Condition;
import app.model5.Entity;
import app.screen.ClipboardListener;
import app.tree.CompositeNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class StateStore implements EntityClipboard {
    /**
     * Kept in insertion order without duplicates; each entry must also be a ClipboardListener,
     * since notification casts to it.
     */
    public final LinkedHashSet listeners = new LinkedHashSet<>();
    public final Provider12 host;
    public Snapshot current = new Snapshot();
    /**
     * Starts as an empty Snapshot, so commit before any snapshot empties the live state without
     * notifying; after a commit it is null and a further commit changes nothing.
     */
    public Snapshot saved = new Snapshot();

    public StateStore(Provider12 owner) {
        host = owner;
    }

    @Override
    public final void setState(Entity state) {
        // reset runs without notifying, so listeners hear once, after the new state is set.
        reset(false);
        current.state = state;
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ((ClipboardListener) iterator.next()).onClipboardChanged();
        }
    }

    @Override
    public final void removeListener(LoadableController l) {
        listeners.remove(l);
    }

    @Override
    public final boolean hasState() {
        return current.state != null;
    }

    @Override
    public final void clear() {
        reset(true);
    }

    @Override
    public final boolean isSecondary() {
        return current.state instanceof Condition;
    }

    @Override
    public final void commit() {
        if (saved != null) {
            current = new Snapshot(saved);
        }

        saved = null;
    }

    @Override
    public final void addListener(LoadableController l) {
        listeners.add(l);
    }

    @Override
    public final void snapshot() {
        saved = new Snapshot(current);
    }

    @Override
    public final <T extends Entity> void set(ItemList<T> rootInitial, T itemInitial) {
        // setState notifies listeners before the item leaves its list and before the cut is marked
        // pending.
        reset(false);
        setState(itemInitial);
        removeFrom(rootInitial, itemInitial);
        current.target = rootInitial;
        current.pending = true;
    }

    @Override
    public final boolean isAnchor() {
        return current.state instanceof Action;
    }

    @Override
    public final <T extends Entity> T insert(ItemList<T> targetRoot, int position) {
        if (!hasState()) {
            return null;
        } else if (targetRoot == null) {
            return null;
        } else {
            Entity to_add = current.state;
            // Only copies are duplicated; a cut entity is inserted as itself. Collected entries
            // whose text is a key in tags take the mapped value, others keep theirs, and the remap
            // runs in finally even if conversion throws.
            if (!current.pending) {
                // a copy is made through serialization, then references are remapped
                ClearableConfig xmlParser = host.graph.configProvider.get();
                try {
                    xmlParser.clear();
                    Gson converter = xmlParser.converter;
                    if (to_add instanceof Action) {
                        to_add = (Entity) converter.fromJson(converter.toJson(to_add), Action.class);
                    } else {
                        to_add = (Entity) converter.fromJson(converter.toJson(to_add), Condition.class);
                    }
                } finally {
                    for (TextHolder e : (ArrayList<TextHolder>) xmlParser.entries) {
                        if (e.getText() == null) {
                            continue;
                        }
                        String v = xmlParser.tags.get(e.getText());
                        if (v != null) {
                            e.setText(v);
                        }
                    }

                    xmlParser.clear();
                }
            }

            // A negative position appends; otherwise tryInsertAt places the entity.
            if (position < 0) {
                ((ItemList) targetRoot).add(to_add);
            } else {
                ((ItemList) targetRoot).tryInsertAt(position, to_add);
            }

            if (targetRoot instanceof CompositeNode) {
                ((CompositeNode) targetRoot).collapseSingleChild();
            }

            // A cut is inserted once and then cleared with notification; a copy stays for further
            // inserts.
            if (current.pending) {
                reset(true);
            }

            return (T) to_add;
        }
    }

    @Override
    public final <T extends Entity> void removeFrom(ItemList<T> list, T item) {
        if (list != null) {
            list.remove(item);
        }
    }

    public final void reset(boolean notify) {
        current.state = null;
        current.target = null;
        current.pending = false;
        if (notify) {
            Iterator iterator = listeners.iterator();

            while (iterator.hasNext()) {
                ((ClipboardListener) iterator.next()).onClipboardChanged();
            }
        }

    }

    public static final class Snapshot {
        public Entity state;
        public ItemList target;
        public boolean pending;

        /**
         * Copies the three fields only; state and target are shared with the source Snapshot.
         */
        public Snapshot(Snapshot snapshot) {
            state = snapshot.state;
            target = snapshot.target;
            pending = snapshot.pending;
        }

        public Snapshot() {
        }
    }
}
