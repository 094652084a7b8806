/*
 * Wraps one arbitrary object as a tree node that reports itself as not a leaf.
 */
package app.parse.core;

public final class BoxedValue extends Node2{
    public final Object value;
    public BoxedValue(Object value) {
        this.value = value;
    }

    @Override public final boolean isLeaf() {
        return false;
    }
}
