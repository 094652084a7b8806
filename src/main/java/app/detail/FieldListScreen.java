package app.detail;

import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.capture.listener.ActionSheet;
import app.capture.listener.ColorController;
import app.capture.listener.FormViewBinder;
import app.capture.listener.SelectionController;
import app.core.ActionDispatcher;
import app.data.DeviceInfo;
import app.logging.Logger2;
import app.model3.ListPresenter;
import app.nodes.NodeFactory;
import app.screen.ScreenContext;

/**
 * The fields of a form: its elements as rows, which the screen adds (made by the element factory
 * and handed to the editor), resets and refreshes, and the text of the settings record it edits.
 * Subclasses say where the fields come from and go to.
 */
public abstract class FieldListScreen extends ListPresenter {
    public final NodeFactory elementFactory;
    public final FormViewBinder viewHost;
    public final DeviceInfo repository;
    public final SelectionController editor;
    public final ColorController colorScreen;
    /** Refreshed by the add button: the session the fields belong to. */
    public final UserSessionApi refresher;
    /** True while a field is being edited. */
    public boolean editing;
    /** The settings record's text, as last received. */
    public String content;

    public FieldListScreen(ScreenContext context, UserSessionApi navigator, NodeFactory nodeFactory, Logger2 logger, FormViewBinder viewHost, DeviceInfo repository, SelectionController accessibility, ColorController colorScreen, ActionSheet sheetHost) {
        super(context, navigator, nodeFactory, logger, accessibility, sheetHost);
        this.elementFactory = nodeFactory;
        this.viewHost = viewHost;
        this.repository = repository;
        this.editor = accessibility;
        this.colorScreen = colorScreen;
        this.refresher = navigator;
    }

    @Override
    public void subscribeToEvents() {
        super.subscribeToEvents();
        // The settings record arrives at ActionDispatcher kind 25, which sets the content.
        navigator.fetchProfile(new ActionDispatcher(25, this));
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The screen's saved arguments come back as its arguments. */
    public final void restoreState(AttributeBundle state) {
        setSuccessHandler(state);
    }

    public abstract void persistFields();

    public abstract void loadFields();
}
