/*
 * Maps node classes to the span factories that NodeRenderVisitor.applySpans looks up by exact
 * class; a later Builder registration for the same class replaces the earlier one.
 */
package app.markdown;

import androidx.annotation.NonNull;

import app.parse.core.Node;

import java.util.HashMap;
import java.util.Map;

public final class NodeRendererRegistry {
    public final Map<Class<? extends Node>, SpanFactory> renderers;

    /**
     * Keeps the given map itself, so later changes to it show through.
     */
    public NodeRendererRegistry(Map<Class<? extends Node>, SpanFactory> c) {
        renderers = c;
    }

    public static final class Builder {
        public final HashMap<Class<? extends Node>, SpanFactory> factories = new HashMap<>(3);

        @NonNull
        public Builder register(@NonNull Class<? extends Node> cls, @NonNull SpanFactory spanFactory) {
            this.factories.put(cls, spanFactory);
            return this;
        }

    }
}
