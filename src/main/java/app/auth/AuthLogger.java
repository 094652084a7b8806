package app.auth;

import app.tree.CompositeNode;

/**
 * Where a condition stands in a condition tree: the composite that holds it (null for the root),
 * the composite it stands for (itself when it is one, else its holder), and its index in the
 * holder (-1 for the root).
 */
public final class AuthLogger {
    public final CompositeNode holder;
    public final CompositeNode node;
    public final int index;

    public AuthLogger(CompositeNode holder, CompositeNode node, int index) {
        this.holder = holder;
        this.node = node;
        this.index = index;
    }
}
