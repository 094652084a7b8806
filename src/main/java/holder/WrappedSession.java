/*
 * A FindImageAction that stands in for another one: almost every getter forwards to the delegate.
 * The success and fail groups are not overridden, so they stay the wrapper's own and receive the
 * lists passed to the constructor. Three answers differ from the delegate's: the loop type is
 * always NONE, the image detection type can be replaced, and getRefDetection reports the
 * delegate's reference detection rect. Any inherited method not overridden below acts on the
 * wrapper's own state.
 */
package holder;

import java.util.List;

import app.action.Action;
import app.action.FindImageAction;
import app.match.BaseAction;
import app.match.ColorMatchConfig;
import app.match.RegionAction;
import app.match.ActionTiming;
import app.match.TemplateMatchConfig;
import app.match.TemplateMatchSetting;
import app.model7.GestureType;
import app.model7.PinMode;
import app.model7.RunCondition;
import app.model7.RunMode;
import app.model7.TargetType;

import app.node.ContainerNode;
import app.node.GestureSetting;

/**
 * Delegates to a wrapped action, with its own success/failure actions and an optional detection type override.
 */
public final class WrappedSession extends FindImageAction {
    /**
     * Each overridden getter except getLoopType reads from this action when called; the wrapper
     * stores no copy of its values.
     */
    public final FindImageAction delegate;
    /**
     * When non-null, getImageDetectionType returns it in place of the delegate's type; null keeps
     * the delegate's.
     */
    public final GestureType overrides;

    /**
     * The delegate's own groups are left untouched. The given actions are appended to the
     * wrapper's groups after anything already there. A null list is skipped, and an empty one adds
     * nothing.
     */
    public WrappedSession(FindImageAction delegate, List<Action> onSuccess, List<Action> onFailure, GestureType overrides) {
        this.delegate = delegate;
        this.overrides = overrides;
        if (onSuccess != null) {
            getSuccessGroup().getChildren().addAll(onSuccess);
        }
        if (onFailure != null) {
            getFailGroup().getChildren().addAll(onFailure);
        }
    }

    @Override
    public final String getEscapedTemplateText() {
        return this.delegate.getEscapedTemplateText();
    }

    @Override
    public final boolean isAdvanced() {
        return this.delegate.isAdvanced();
    }

    @Override
    public final boolean isClick() {
        return this.delegate.isClick();
    }

    @Override
    public final boolean isClickOrWaitAppear() {
        return this.delegate.isClickOrWaitAppear();
    }

    @Override
    public final boolean isClickMulti() {
        return this.delegate.isClickMulti();
    }

    @Override
    public final String getLocalId() {
        return this.delegate.getLocalId();
    }

    @Override
    public final boolean isColorType() {
        return this.delegate.isColorType();
    }

    /**
     * The id is generated on the delegate, so a later getLocalId reports the delegate's new id.
     */
    @Override
    public final void generateLocalId() {
        this.delegate.generateLocalId();
    }

    @Override
    public final boolean isImageOrTextType() {
        return this.delegate.isImageOrTextType();
    }

    @Override
    public final PinMode getRegionType() {
        return this.delegate.getRegionType();
    }

    @Override
    public final RunMode getRunMode() {
        return this.delegate.getRunMode();
    }

    @Override
    public final String getDescription() {
        return this.delegate.getDescription();
    }

    @Override
    public final int getType() {
        return this.delegate.getType();
    }

    @Override
    public final String getId() {
        return this.delegate.getId();
    }

    @Override
    public final ContainerNode getParent() {
        return this.delegate.getParent();
    }

    @Override
    public final boolean isContainer() {
        return this.delegate.isContainer();
    }

    @Override
    public final boolean isDisabled() {
        return this.delegate.isDisabled();
    }

    /**
     * Calls the delegate's getRefDetectionRect, not its getRefDetection, so this getter and
     * getRefDetectionRect return the same RegionAction.
     */
    @Override
    public final BaseAction getRefDetection() {
        return this.delegate.getRefDetectionRect();
    }

    /**
     * Fixed at NONE, whatever loop type the delegate has.
     */
    @Override
    public final RunCondition getLoopType() {
        return RunCondition.NONE;
    }

    @Override
    public final int getEdges() {
        return this.delegate.getEdges();
    }

    @Override
    public final String getAdvancedText() {
        return this.delegate.getAdvancedText();
    }

    @Override
    public final List<BaseAction> getChildActions() {
        return this.delegate.getChildActions();
    }

    @Override
    public final ActionTiming getClickParam() {
        return this.delegate.getClickParam();
    }

    @Override
    public final ColorMatchConfig getColorParam() {
        return this.delegate.getColorParam();
    }

    @Override
    public final String getColorText() {
        return this.delegate.getColorText();
    }

    @Override
    public final String getRegion() {
        return this.delegate.getRegion();
    }

    @Override
    public final TemplateMatchSetting getColorTemplate() {
        return this.delegate.getColorTemplate();
    }

    @Override
    public final GestureSetting getMatchSource() {
        return this.delegate.getMatchSource();
    }

    @Override
    public final TemplateMatchConfig getFindParam() {
        return this.delegate.getFindParam();
    }

    /**
     * For example, with overrides null the delegate's type comes back; with any non-null
     * GestureType that value is returned, even if it matches the delegate's.
     */
    @Override
    public final GestureType getImageDetectionType() {
        GestureType overrideType = this.overrides;
        if (overrideType != null) {
            return overrideType;
        }
        return this.delegate.getImageDetectionType();
    }

    @Override
    public final RegionAction getRefDetectionRect() {
        return this.delegate.getRefDetectionRect();
    }

    @Override
    public final List<BaseAction> getAllChildren() {
        return this.delegate.getAllChildren();
    }

    @Override
    public final String getFirstTemplateIdentity() {
        return this.delegate.getFirstTemplateIdentity();
    }

    @Override
    public final String getTemplateValue() {
        return this.delegate.getTemplateValue();
    }

    @Override
    public final TargetType getTemplateType() {
        return this.delegate.getTemplateType();
    }

    @Override
    public final String getTemplateText() {
        return this.delegate.getTemplateText();
    }


}
