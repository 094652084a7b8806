/*
 * Walks a parsed node tree. Each node goes to the renderer registered for its exact class, or the
 * walk descends into its children when no renderer is registered, and all output goes into one
 * shared MarkdownBuilder. applySpans expects a start offset taken with length() before a node's
 * content is written. It asks the config's span factory for that node class and records the span
 * over the text written since then.
 */
package app.markdown;

import androidx.annotation.NonNull;

import app.capture.MapHolder;
import app.check.ObjectFactory;
import app.parse.core.Node;

import java.util.HashMap;
import java.util.Map;

public final class NodeRenderVisitor{

    public final RenderConfig config;
    public final MapHolder props;
public final MarkdownBuilder builder;

    public final Map<Class<? extends Node>, NodeRenderer<? extends Node>> renderers;

    public NodeRenderVisitor(@NonNull RenderConfig c, MapHolder state, MarkdownBuilder textProvider, Map renderers, ObjectFactory linkResolver) {
        config = c;
        props = state;
        this.builder = textProvider;
        this.renderers = renderers;
    }

    /**
     * Only a node with a following sibling gets separation: the text is ended with a newline if
     * needed and one more is added, so "a" becomes "a\n\n" and so does "a\n".
     */
    public final void renderBlock(@NonNull Node node) {
        if (node.next != null) {
            ensureNewLine();
            this.builder.appendChar('\n');
        }
    }

    /**
     * Empty text gets no newline, so the first block never starts with a blank line.
     */
    public final void ensureNewLine() {
        MarkdownBuilder buffer = this.builder;
        StringBuilder b = buffer.text;
        if (b.length() > 0 && '\n' != b.charAt(b.length() - 1)) {
            buffer.appendChar('\n');
        }
    }

    public final int length() {
        return this.builder.text.length();
    }


    /**
     * The factory is found by the node's exact class and is called even when nothing was written;
     * the span is recorded only if the text grew since start, so start 4 with length still 4
     * records nothing.
     */
    public final <N extends Node> void applySpans(@NonNull N node, int start) {

        Class<? extends Node> cls = node.getClass();
        RenderConfig c = config;
        SpanFactory configuration = c.renderers.renderers.get(cls);
        if (configuration != null) {
            Object span = configuration.create( c,  this.props);
            int end = length();
            if (end > start && start >= 0 && end <= length()) {
                MarkdownBuilder.applySpan(this.builder, span, start, end);
            }
        }
    }

    public final void visitNode(@NonNull Node node) {

        Class<? extends Node> cls = node.getClass();
  NodeRenderer nodeRenderer = renderers.get(cls);
        if (nodeRenderer != null) {
            nodeRenderer.renderNode(this, node);
        } else
            visitChildren(node);
    }

    /**
     * The sibling is read before accept, so a renderer that unlinks or moves the current node does
     * not cut the walk short.
     */
    public final void visitChildren(@NonNull Node parent) {
        Node node = parent.firstChild;
        while (node != null) {
            Node next = node.next;
            node.accept(this);
            node = next;
        }
    }


    public static final class Builder {
        public final HashMap<Class<? extends Node>, NodeRenderer<? extends Node>> renderers = new HashMap<>();
   
        /**
         * Registering the same class again replaces the earlier renderer.
         */
        public final <N extends Node> Builder register(@NonNull Class<N> cls, @NonNull NodeRenderer<N> renderer) {
            this.renderers.put(cls, renderer);
            return this;
        }

    }

}
