/*
 * Offers ItemClipboard's row clipboard and reordering through the ToolbarController interface,
 * adding no behaviour.
 */
package app.ui2;

import app.capture.listener.ToolbarController;
import app.editor.Resolver;
import app.nodes.NodeFactory;

public final class ToolbarBinding extends ItemClipboard implements ToolbarController {
    public ToolbarBinding(NodeFactory nodeFactory, Resolver  actionsFactory) {
        super(nodeFactory, actionsFactory);
    }
}
