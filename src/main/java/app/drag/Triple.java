/*
 * Mutable holder of three values of independent types, each null until set.
 */
package app.drag;

public final class Triple<A, B, C> {
    public A first;
    public B second;
    public C third;
}
