/*
 * Container paired with a FindImageAction body held in a transient field, so the pairing is not
 * serialized. The description and getNode come from that body. acceptsType narrows the allowed
 * child types when the loop sits under a LogicalGroup, either directly or through a chain of
 * flavor groups.
 */
package app.action;

import app.node.ActionNode;
import app.node.ContainerNode;

/**
 * Container whose description is taken from its {@link FindImageAction} body.
 *
 * @see FindImageAction
 */
public final class LoopAction extends ActionContainer implements ActionNode {

    private transient FindImageAction body;

    public LoopAction() {
        setType(18);
    }

    public static LoopAction create(ContainerNode parent, FindImageAction body, String predicate) {
        LoopAction instance = new LoopAction();
        // The predicate is stored, but getDescription reads the body's description instead.
        instance.setDescription(predicate);
        instance.setParent(parent);
        instance.setBody(body);
        return instance;
    }

    @Override
    public String getDescription() {
        // Gives "" when no body is linked.
        return this.getBody() != null ? this.getBody()
                                             .getDescription()
                                      : "";
    }

    @Override
    public int getType() {
        if (this.getStoredType() != 18) {
            this.setType(18);
        }
        return 18;
    }

    public FindImageAction getBody() {
        return this.body;
    }

    public void setBody(FindImageAction body) {
        this.body = body;
    }

    @Override
    public Action getNode() {
        return this.body;
    }

    /**
     * Inside a {@link LogicalGroup} (directly or through nested flavor groups)
     * only types 2, 10, 16 and 27 are allowed; elsewhere the container's own
     * rules apply, with type 27 also allowed.
     */
    @Override
    public boolean acceptsType(int type) {
        boolean result =
                type == 2 || type == 10 ||
                        type == 16 || type == 27;
        if (this.getParent() instanceof LogicalGroup) {
            return result;
        }
        if (this.getParent() instanceof FlavorAction) {
            // Climbs through consecutive FlavorAction ancestors. It restricts the types only when
            // the first non-flavor ancestor is a LogicalGroup, and stops at any other kind or at
            // null. Example: LogicalGroup > Flavor > Flavor > Loop is restricted. Container >
            // Flavor > Loop falls through to the general rule.
            ContainerNode node = this.getParent();
            while (node != null) {
                if (node instanceof FlavorAction) {
                    node = ((Action) node).getParent();
                    if (node instanceof LogicalGroup) {
                        return result;
                    }
                }
                else {
                    node = null;
                }
            }
        }
        // Example: inside a plain container, type 27 is accepted here even when the base container
        // rejects it.
        return super.acceptsType(type) || type == 27;
    }
}
