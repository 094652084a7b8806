package app.detail;

import app.action.Action;
import app.api2.UserSessionApi;
import app.capture.listener.ActionSheet;
import app.capture.listener.PlaybackController;
import app.core.CallbackDispatcher;
import app.logging.Logger2;
import app.model3.ListPresenter;
import app.node.ContainerNode;
import app.nodes.NodeFactory;
import app.screen.ErrorView;

import java.util.List;

/**
 * The script record's children as rows, and the script's text. Like ReportScreen, with the
 * script record in place of the text record.
 */
public final class TemplateFormScreen extends ListPresenter {
    /** The session the script record is read from. */
    public final UserSessionApi dataSource;
    public String content;

    public TemplateFormScreen(ErrorView context, UserSessionApi navigator, NodeFactory nodeFactory, Logger2 logger, PlaybackController cache, ActionSheet sheet) {
        super(context, navigator, nodeFactory, logger, cache, sheet);
        this.dataSource = navigator;
    }

    @Override
    public void subscribeToEvents() {
        super.subscribeToEvents();
        // Each new script record reaches CallbackDispatcher kind 25, which sets the rows.
        navigator.loadImage(new CallbackDispatcher(25, this));
    }

    public void setItems(List<? extends Action> children) {
        replaceItems(children);
    }

    public void setContent(String script) {
        this.content = script;
    }

    @Override
    public ContainerNode createFilter() {
        return navigator.getConfiguration();
    }

    /** Between the resources ("1") and the text record ("3"), as the holder orders its records. */
    @Override
    public String getItemKey() {
        return "2";
    }
}
