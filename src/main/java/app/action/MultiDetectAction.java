/*
 * Runs several detections as one branch step. The conditions live in a LogicalGroup, and the
 * result selects the success or fail group, both built as GroupAction. The description and
 * disabled state are not kept here but are read from and written to the logical group, which is
 * created on first use with the description "Multi Detection". attach must run so the logical
 * group tree and both branch groups point back to this action. Detection settings, click timing,
 * the action taken on detection and a cache flag are kept alongside.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.match.ActionTiming;
import app.match.ScanConfig;
import app.model7.TouchAction;
import com.google.gson.annotations.SerializedName;
import app.node.ConditionalAction;
import app.node.ContainerNode;

public class MultiDetectAction extends BranchAction implements ConditionalAction {
    @SerializedName("Logic")

    @Nullable
    private Action logic;
    @SerializedName("FindParam")
    @Nullable
    private ScanConfig findParam;
    @SerializedName("ClickParam")
    @Nullable
    private ActionTiming clickParam;
    @SerializedName("DetectAction")
    @Nullable
    private TouchAction detectAction;
    @SerializedName("CacheD")
    private boolean cached;

    /** The container this detection stands in. */
    public ContainerNode getParentAction() {
        // Returns the container this action sits in, not a MultiDetectAction as LogicalGroup's
        // method of the same name does.
        return getParent();
    }

    public MultiDetectAction() {
        setType(28);
    }

    @Override
    public boolean hasTarget() {
        return false;
    }

    @Override
    public String getDescription() {
        return getLogicalGroup().getDescription();
    }

    @Override
    public int getType() {
        if (getStoredType() != 28) {
            setType(28);
        }
        return 28;
    }

    @Override
    public boolean isDisabled() {
        return getLogicalGroup().isDisabled();
    }

    @Override
    public void setDescription(String description) {
        getLogicalGroup().setDescription(description);
    }

    @Override
    public void setDisabled(boolean disabled) {
        getLogicalGroup().setDisabled(disabled);
    }

    @NonNull
    @Override
    public Action setParent(@Nullable ContainerNode parent) {
        // The logical group is reparented first, then super.setParent moves this action and both
        // branch groups, so all three share the new parent.
        getLogicalGroup().setParent(parent);
        return super.setParent(parent);
    }

    @Override
    public void attach() {
        super.attach();
        // Pushes this action down through every nested LogicalGroup, because that link is not
        // saved.
        getLogicalGroup().setParentAction(this);
        ((GroupAction) getSuccessGroup()).setGroup(this);
        ((GroupAction) getFailGroup()).setGroup(this);
    }

    @NonNull
    @Override
    public Action createGroup(boolean success) {
        // Passes the current parent, and "true" for the success group or "false" for the fail
        // group.
        return GroupAction.create(getParent(), this, success ? "true" : "false");
    }

    @NonNull
    public ActionTiming getClickParam() {
        ActionTiming timing = clickParam;
        if (timing == null) {
            timing = new ActionTiming();
            clickParam = timing;
        }
        return timing;
    }

    public TouchAction getDetectAction() {
        TouchAction action = detectAction;
        // An unset action reads as NOTHING and is not stored back.
        return action == null ? TouchAction.NOTHING : action;
    }

    @NonNull
    public ScanConfig getFindParam() {
        ScanConfig config = findParam;
        if (config == null) {
            config = new ScanConfig();
            findParam = config;
        }
        return config;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isImageDetect() {
        // Counts as image detection only when getVal is 1 through 5; any other value returns
        // false.
        int detectionType = getDetectAction().getVal();
        if (detectionType == 1
                || detectionType == 2
                || detectionType == 3
                || detectionType == 4
                || detectionType == 5) {
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public LogicalGroup getLogicalGroup() {
        Action group = logic;
        if (group == null) {
            // The group is built with whatever parent this action has now; setParent later moves
            // it along.
            group = LogicalGroup.createLogicalGroup(getParent(), this, "Multi Detection");
            logic = group;
        }
        return (LogicalGroup) group;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setDetectAction(@NonNull TouchAction action) {
        if (action == null) {
            return;
        }
        detectAction = action;
    }
}
