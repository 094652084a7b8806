/*
 * Container paired with a MultiDetectAction that is held in a transient field, so the pairing is
 * not serialized and must be set again with setGroup. The container's description and getNode both
 * come from that action.
 */
package app.action;

import app.node.ActionNode;
import app.node.ContainerNode;

/**
 * Container whose description is taken from its {@link MultiDetectAction}.
 */
public final class GroupAction extends ActionContainer implements ActionNode {

    private transient MultiDetectAction group;

    public GroupAction() {
        setType(29);
    }

    public static GroupAction create(ContainerNode parent, MultiDetectAction group, String name) {
        GroupAction instance = new GroupAction();
        // The name is stored through the base setter, but getDescription below ignores it in favor
        // of the group's description.
        instance.setDescription(name);
        instance.setParent(parent);
        instance.setGroup(group);
        return instance;
    }

    @Override
    public String getDescription() {
        // Gives "" when no group is linked, for example right after deserialization.
        return this.getGroup() != null ? this.getGroup()
                                             .getDescription()
                                      : "";
    }

    @Override
    public int getType() {
        if (this.getStoredType() != 29) {
            this.setType(29);
        }
        return 29;
    }

    public MultiDetectAction getGroup() {
        return this.group;
    }

    public void setGroup(MultiDetectAction group) {
        this.group = group;
    }

    @Override
    public Action getNode() {
        return this.group;
    }
}
