package app.detail;

import app.action.Action;
import app.api2.UserSessionApi;
import app.capture.listener.ActionSheet;
import app.capture.listener.PlaybackController;
import app.logging.Logger2;
import app.model3.ListPresenter;
import app.node.ContainerNode;
import app.nodes.NodeFactory;
import app.overlay.LazyValue;
import app.screen.ErrorView;

/**
 * The actions of one flow of a step as rows, such as what a find-image step runs on success or
 * on failure: the flow comes in as the screen's argument, and rows are the actions it holds.
 */
public class BaseFunction extends ListPresenter {
    public final LazyValue parser;
    /** The flow shown; null until the arguments bring one. */
    public Action action;
    /** Flipped by toggleFlag. */
    public boolean flag;

    public BaseFunction(ErrorView view, UserSessionApi session, NodeFactory nodeFactory, Logger2 copier, PlaybackController engine, ActionSheet playback, LazyValue parser) {
        super(view, session, nodeFactory, copier, engine, playback);
        this.parser = parser;
    }

    @Override
    public void onItemLoaded(Action flow) {
        this.action = flow;
        if (flow instanceof ContainerNode) {
            replaceItems(((ContainerNode) flow).getChildren());
            refreshState();
        }
    }

    @Override
    public Action getItem() {
        return action;
    }

    /** The flow's actions, when the flow holds any. */
    @Override
    public ContainerNode createFilter() {
        return action instanceof ContainerNode ? (ContainerNode) action : null;
    }

    /** Rows added elsewhere come here when they belong to this flow. */
    @Override
    public String getItemKey() {
        return action == null ? null : action.getId();
    }
}
