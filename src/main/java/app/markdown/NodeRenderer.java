/*
 * Writes one node's output through the visitor passed in; one is registered per node class.
 */
package app.markdown;

import androidx.annotation.NonNull;

import app.parse.core.Node;

public interface NodeRenderer<N extends Node> {
    void renderNode(@NonNull NodeRenderVisitor nodeRenderVisitor, @NonNull Node node);
}
