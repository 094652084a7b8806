/*
 * Container widget model that holds child Actions under Views. Only children whose type is 15 are
 * accepted. Each accepted child gets this group as its parent. snapshotState is passed down to the
 * children instead of being taken on the group itself. addAll checks each item separately, while
 * acceptsAll lets a caller test the whole collection first.
 */
package formelement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.action.Action;
import app.model7.WidgetType;

import com.google.gson.annotations.SerializedName;

import app.node.ContainerNode;

public final class GroupElement extends BaseElement implements ContainerNode {
    /**
     * Intended values for orientation. setOrientation stores any int without checking it against
     * these.
     */
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;
    @SerializedName("Orientation")
    private int orientation;
    @SerializedName("Views")
    private List<Action> views;

    @Override
    public WidgetType getViewType() {
        return WidgetType.GROUP;
    }

    public GroupElement() {
        setViewType(WidgetType.GROUP);
    }


    @Override
    public List<Action> getActions() {
        if (views == null) {
            views = new ArrayList<>();
        }
        return views;
    }

    @Override
    public boolean canAdd(Action action) {
        // A null action is rejected here, and the type check is left to acceptsType.
        if (action == null) {
            return false;
        }
        return acceptsType(action.getType());
    }

    @Override
    public void add(Action child) {
        // A rejected child is dropped without notice. An accepted one is appended first and then
        // given this group as parent.
        if (!canAdd(child)) {
            return;
        }
        getChildren().add(child);
        child.setParent(this);
    }

    @Override
    public boolean removeAll(Collection<? extends Action> c) {
        return getChildren().removeAll(c);
    }

    @Override
    public boolean remove(Action child) {
        return getChildren().remove(child);
    }

    @Override
    public boolean isContainer() {
        return true;
    }

    /**
     * Does not call the base version, so the group's own runtimeState is not set. Children of type
     * 15 are cast to BaseElement. A nested GroupElement also reports 15, so it recurses into its
     * own children.
     */
    @Override
    public void snapshotState() {
        for (Action action : getChildren()) {
            if (action != null && action.getType() == 15) {
                ((BaseElement) action).snapshotState();
            }
        }
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public void addAll(Collection<? extends Action> c) {
        // Each item is checked on its own, so acceptable items are added and others skipped. Use
        // acceptsAll first if all-or-nothing is needed.
        for (Action action : c) {
            add(action);
        }
    }

    /**
     * Removes the given element object, the same as remove.
     */
    public void removeElement(BaseElement index) {
        getChildren().remove(index);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public String getContainerId() {
        return getId();
    }

    @Override
    public boolean acceptsType(int actionType) {
        // Only type 15 passes. Every BaseElement qualifies, because its getType always returns 15.
        return actionType == 15;
    }

    @Override
    public boolean acceptsAll(Collection<? extends Action> c) {
        // A null collection is rejected. An empty one passes, because the loop finds nothing to
        // refuse.
        if (c == null) {
            return false;
        }
        for (Action action : c) {
            if (!canAdd(action)) {
                return false;
            }
        }
        return true;
    }

}
