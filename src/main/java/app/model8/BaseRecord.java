package app.model8;

import app.annotation.SerialField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import app.action.Action;
import app.node.ContainerNode;

/**
 * One part of a macro file that holds a list of actions under a format version. The version is
 * raised by the upgrade stages (app.ui2.ResolverChain) once the part's actions are converted.
 */
public class BaseRecord implements ContainerNode {

    @SerialField(offset = 0, length = 1)
    private String id;

    @SerialField(offset = 1, length = 1)
    private int version;

    @SerialField(offset = 2, length = 1)
    private List<Action> actions = new ArrayList<>();

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The id the file gives the record; null or blank when the file gave none. */
    public String getId() {
        return id;
    }

    @Override
    public String getContainerId() {
        return id;
    }

    @Override
    public List<Action> getActions() {
        if (actions == null) {
            actions = new ArrayList<>();
        }
        return actions;
    }

    /** Drops the null entries a damaged or hand-edited file leaves in the action list. */
    public void pruneNulls() {
        Iterator<Action> it = getActions().iterator();
        while (it.hasNext()) {
            if (it.next() == null) {
                it.remove();
            }
        }
    }

    /** Makes the record ready to play: no null actions, at any depth of the tree. */
    public void prepare() {
        Stack<ContainerNode> pending = new Stack<>();
        pending.push(this);
        while (!pending.isEmpty()) {
            List<Action> children = pending.pop().getActions();
            if (children == null) {
                continue;
            }
            children.removeAll(Collections.singleton(null));
            for (Action child : children) {
                if (child instanceof ContainerNode) {
                    pending.push((ContainerNode) child);
                }
            }
        }
    }

    @Override
    public boolean canAdd(Action action) {
        return action != null && acceptsType(action.getType());
    }

    @Override
    public void add(Action action) {
        getActions().add(action);
    }

    @Override
    public void addAll(Collection<? extends Action> collection) {
        getActions().addAll(collection);
    }

    @Override
    public boolean remove(Action action) {
        return getActions().remove(action);
    }

    @Override
    public boolean removeAll(Collection<? extends Action> collection) {
        return getActions().removeAll(collection);
    }

    /** A top-level record takes every kind of action. */
    @Override
    public boolean acceptsType(int type) {
        return true;
    }

    @Override
    public boolean acceptsAll(Collection<? extends Action> actions) {
        for (Action action : actions) {
            if (!canAdd(action)) {
                return false;
            }
        }
        return true;
    }
}
