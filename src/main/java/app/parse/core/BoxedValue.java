package app.parse.core;

/**
 * Holds one arbitrary value. isLeaf always reports false.
 */
public final class BoxedValue extends Node2{
    public final Object stringTable;
    public BoxedValue(Object value) {
        this.stringTable = value;
    }

    @Override public final boolean isLeaf() {
        return false;
    }
}
