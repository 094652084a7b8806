/*
 * Defines a condition with type code 0 that pairs an id with a stored value.
 */
package app.tree;

import app.values.StoredValue;

import app.model5.Condition;

public final class NamedValueNode extends Condition {

    private StoredValue value;

    @Override
    public int defaultConditionType() {
        return 0;
    }

    public NamedValueNode() {
    }

    /**
     * This path sets the id and value through the constructor but skips initialize(). create()
     * initializes the node but leaves the value null, so getValue can return null.
     */
    public static Condition createWithValue(String name, StoredValue value) {
        return new NamedValueNode(name, value);
    }

    public static Condition create() {
        NamedValueNode node = new NamedValueNode();
        node.initialize();
        return node;
    }

    public StoredValue getValue() {
        return value;
    }

    public NamedValueNode(String name, StoredValue value) {
        this.setId(name);
        this.value = value;
    }

}
