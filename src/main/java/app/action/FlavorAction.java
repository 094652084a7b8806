/*
 * Container tagged with a flavor string, with a label built as "(flavor) description". When it
 * sits directly inside a LogicalGroup or another FlavorAction, the parent decides which child
 * types it accepts.
 */
package app.action;

import com.google.gson.annotations.SerializedName;
import app.node.ContainerNode;

/**
 * Container that groups actions under a flavor label.
 */
public final class FlavorAction extends ActionContainer {

    @SerializedName("Flavor")
    private String flavor;

    public FlavorAction() {
        setType(26);
    }

    public static FlavorAction create(ContainerNode parent) {
        FlavorAction instance = new FlavorAction();
        // Default label text; setDescription ignores null but keeps any other string.
        instance.setDescription("Flavor Group");
        instance.setParent(parent);
        return instance;
    }

    @Override
    public int getType() {
        if (this.getStoredType() != 26) {
            this.setType(26);
        }
        return 26;
    }

    public String getFlavor() {
        return this.flavor;
    }

    public String getFlavorLabel() {
        // A null flavor shows as empty parentheses. Example: flavor unset gives "() Flavor Group",
        // and flavor "A" gives "(A) Flavor Group".
        return new StringBuilder().append("(")
                                  .append(
                                          getFlavor() != null ? getFlavor() :
                                                  "")
                                  .append(") ")
                                  .append(super.getDescription())
                                  .toString();
    }

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    @Override
    public boolean acceptsType(int type) {
        // Delegating to a flavor parent chains upward, so nested flavor groups inherit the rules
        // of the nearest ancestor that is not a flavor group.
        if (this.getParent() instanceof LogicalGroup ||
                this.getParent() instanceof FlavorAction) {
            return this.getParent()
                       .acceptsType(type);
        }
        return super.acceptsType(type);
    }
}
