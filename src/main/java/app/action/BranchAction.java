/*
 * Gives a detection action two branch groups, one for success and one for failure, plus a run
 * condition. Subclasses build the groups through createGroup. The getters call it with true or
 * false the first time a group is read, then keep the result. The getters cast that result to
 * ActionContainer, so createGroup must return one. Setting the parent also reparents both groups.
 */
package app.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model7.RunCondition;
import com.google.gson.annotations.SerializedName;
import app.node.BinaryAction;
import app.node.ContainerNode;

public abstract class BranchAction extends Action implements BinaryAction {
    @SerializedName("LoopType")
    @Nullable
    private RunCondition loopType;
    @SerializedName("SuccessGroup")
    @Nullable
    private Action successGroup;
    @SerializedName("FailGroup")
    @Nullable
    private Action failGroup;

    @Override
    public boolean isContainer() {
        return false;
    }

    @NonNull
    @Override
    public Action setParent(@Nullable ContainerNode parent) {
        // Reading each group here builds it first if it is still missing, so afterward both groups
        // exist and share this action's parent.
        super.setParent(parent);
        getSuccessGroup().setParent(parent);
        getFailGroup().setParent(parent);
        return this;
    }

    @NonNull
    public abstract Action createGroup(boolean group);

    public RunCondition getLoopType() {
        // A missing run condition becomes NONE and is stored, so from then on it is never null.
        RunCondition condition = loopType;
        if (condition == null) {
            condition = RunCondition.NONE;
            loopType = RunCondition.NONE;
        }
        return condition;
    }

    @NonNull
    @Override
    public ActionContainer getSuccessGroup() {
        Action group = successGroup;
        if (group == null) {
            group = createGroup(true);
            successGroup = group;
        }
        return (ActionContainer) group;
    }

    public void setLoopType(RunCondition type) {
        if (type == null) {
            return;
        }
        loopType = type;
    }

    /** The branch's groups and its run condition under the names the upgrade and flow walkers use. */
    public ActionContainer successGroup() {
        return getSuccessGroup();
    }

    public ActionContainer failGroup() {
        return getFailGroup();
    }

    public RunCondition getRunCondition() {
        return getLoopType();
    }

    @NonNull
    @Override
    public ActionContainer getFailGroup() {
        Action group = failGroup;
        if (group == null) {
            group = createGroup(false);
            failGroup = group;
        }
        return (ActionContainer) group;
    }
}
