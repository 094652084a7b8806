/*
 * A MultiDetectAction that forwards description, id, parent, type, timing, find settings and
 * detection flags to a base action, with two differences. The loop type is always NONE, and a
 * non-null fallback TouchAction replaces the base's detect action. Methods not overridden run on
 * the wrapper's own inherited state.
 */
package holder;

import app.action.MultiDetectAction;
import app.match.ActionTiming;
import app.match.ScanConfig;
import app.model7.TouchAction;
import app.model7.RunCondition;

import app.node.ContainerNode;

public final class WrappedSpec extends MultiDetectAction {
    public final MultiDetectAction base;
    /**
     * Null means getDetectAction defers to the base.
     */
    public final TouchAction fallback;


    public WrappedSpec(MultiDetectAction base, TouchAction fallback) {
        this.base = base;
        this.fallback = fallback;
    }

    @Override
    public final String getDescription() {
        return this.base.getDescription();
    }

    @Override
    public final int getType() {
        return this.base.getType();
    }

    @Override
    public final String getId() {
        return this.base.getId();
    }

    @Override
    public final ContainerNode getParent() {
        return this.base.getParent();
    }


    @Override
    public final boolean isDisabled() {
        return this.base.isDisabled();
    }

    @Override
    public final RunCondition getLoopType() {
        return RunCondition.NONE;
    }

    @Override
    public final ActionTiming getClickParam() {
        return this.base.getClickParam();
    }

    /**
     * For example, with fallback null the base's detect action is returned; with any fallback set,
     * that fallback wins regardless of the base.
     */
    @Override
    public final TouchAction getDetectAction() {
        TouchAction fallbackAction = this.fallback;
        if (fallbackAction != null) {
            return fallbackAction;
        }
        return this.base.getDetectAction();
    }

    @Override
    public final ScanConfig getFindParam() {
        return this.base.getFindParam();
    }

    @Override
    public final boolean isCached() {
        return this.base.isCached();
    }

    @Override
    public final boolean isImageDetect() {
        return this.base.isImageDetect();
    }

}
