package app.model8;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import app.action.Action;
import app.node.ContainerNode;

/**
 * One part of a macro file that holds a list of actions under a format version. The version is
 * raised by the upgrade stages (app.ui2.ResolverChain) once the part's actions are converted.
 */
public class BaseRecord implements ContainerNode {

    @SerializedName("id")
    private String id;

    @SerializedName("version")
    private int version;

    @SerializedName("actions")
    private List<Action> actions = new ArrayList<>();

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /** Records read from JSON without an id get one on first use, so the index can find them. */
    @Override
    public String getContainerId() {
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        return id;
    }

    public String getId() {
        return getContainerId();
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

    /** Makes the record ready to play: no null actions, and an id. */
    public void prepare() {
        pruneNulls();
        getContainerId();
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
