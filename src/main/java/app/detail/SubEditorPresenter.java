/*
 * Edits a multi-detect step of action type 28, passing its logical, success and fail groups to
 * three child presenters and its click timing to the shared map session. A null success handler is
 * routed by the state field to one of those children or to a session pause and retry. onDone
 * releases the step and ends all three children.
 */
package app.detail;

import java.util.Objects;

import app.action.Action;
import app.action.MultiDetectAction;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.capture2.CaptureModeHolder;
import app.capture2.MapSession;
import app.match.ActionTiming;
import app.model3.ItemScreen;
import app.nodes.NodeFactory;
import app.screen.ScreenContext;

public final class SubEditorPresenter extends ItemScreen {
    public MultiDetectAction node;
    /**
     * Routing code read by dispatchResult: 0 for the overlay presenter, 2 for the success panel, 3
     * for the fail panel; anything else pauses and retries the session.
     */
    public int state = 0;
    public final BaseFunction successPanel;
    public final BaseFunction failPanel;
    public final OverlayPresenter overlayPresenter;
    public final UserSessionApi session;
    public final NodeFactory nodeFactory;
    public final CaptureModeHolder settingsTool;
    public final MapSession stateHolder;

    public SubEditorPresenter(ScreenContext context, UserSessionApi session, NodeFactory nodeFactory, CaptureModeHolder settingsTool, MapSession stateHolder, OverlayPresenter overlayPresenter, BaseFunction successPanel, BaseFunction failPanel) {
        super(context);
        this.session = session;
        this.nodeFactory = nodeFactory;
        this.settingsTool = settingsTool;
        this.stateHolder = stateHolder;
        this.overlayPresenter = overlayPresenter;
        this.successPanel = successPanel;
        this.failPanel = failPanel;
    }


    @Override
    public final  void setSuccessHandler(AttributeBundle bundle) {
        super.setSuccessHandler(bundle);
        if(bundle == null) this.dispatchResult();
    }

    @Override
    public final void onDone() {
        this.node = null;
        this.overlayPresenter.onDone();
        this.successPanel.onDone();
        this.failPanel.onDone();
    }

    @Override
    public final Action getItem() {
        return this.node;
    }
    @Override
    public final String getItemTitle() {
        MultiDetectAction current = this.node;
        return current == null ? null : current.getDescription();
    }

    /**
     * The overlay presenter gets an opcode 77 bundle of the logical group. The success and fail
     * panels get opcode 65 bundles of their groups with key 19 set to null, the same shape
     * EditorPresenter uses. The settings tool then views the step, and the map session takes its
     * click timing and the step.
     */
    @Override
    public final void onItemLoaded(Action action) {
        if(action != null && action.getType() == 28) {
            this.node = (MultiDetectAction)action;
            AttributeBundle bundle = AttributeBundle.ofOpcode(77, this.node.getLogicalGroup(), null);
            this.overlayPresenter.setSuccessHandler(bundle);
            bundle = AttributeBundle.ofOpcode(65, this.node.getSuccessGroup(), null);
            bundle.put(19, null);
            this.successPanel.setSuccessHandler(bundle);
            bundle = AttributeBundle.ofOpcode(65, this.node.getFailGroup(), null);
            bundle.put(19, null);
            this.failPanel.setSuccessHandler(bundle);
            this.settingsTool.captureView = this.node;
            ActionTiming timing = this.node.getClickParam();
            MultiDetectAction current = this.node;
            MapSession mapSession = this.stateHolder;
            mapSession.tileSource = timing;
            mapSession.mapRef = current;
        }
    }

    @Override
    public final void setItemTitle(String title) {
        MultiDetectAction current = this.node;
        if(current != null && !Objects.equals(current.getDescription(), title)) {
            current.setDescription(title);
        }
    }

    /**
     * With the initial state 0, a null handler clears the overlay presenter's handler; state 1
     * falls through to the pause-then-retry branch.
     */
    public final void dispatchResult() {
        int current = this.state;
        if(current == 2) {
            this.successPanel.setSuccessHandler((AttributeBundle)null);
        } else if(current == 3) {
            this.failPanel.setSuccessHandler((AttributeBundle)null);
        } else if(current == 0) {
            this.overlayPresenter.setSuccessHandler((AttributeBundle)null);
        } else {
            this.session.pause();
            this.session.retry();
        }
    }

    /**
     * Writes through the find parameter's timeout setter and signals property 317 only for a
     * changed value on a loaded step, as setColorSpace does in EditorPresenter.
     */
    public final void setSettingName(String name) {
        MultiDetectAction current = this.node;
        if(current != null) {
            String currentName = current.getFindParam().getTimeout();
            if(!Objects.equals(currentName, name)) {
                this.node.getFindParam().setTimeout(name);
                this.notifyPropertyChanged(317);
            }
        }
    }
}
