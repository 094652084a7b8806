/*
 * Branches on a condition that is either a raw expression string (advanced mode) or a group of
 * expression nodes (simple mode), with success and fail IfAction branches created on first access.
 * setParent and attach pass the parent and the back-reference down to both branches. Because the
 * branch's condition field is transient, attach has to run after loading for branches to find
 * their condition again. The walkers over the group (usesVariables, removeItem, replaceItem,
 * getAllDetections) look at top-level items and at the children of top-level GROUP nodes, and no
 * deeper.
 */
package app.action;

import com.google.gson.annotations.SerializedName;
import app.match.BaseAction;
import app.match.ConditionNode;
import app.match.CustomExpression;
import app.match.DetectionExpression;
import app.match.ExpressionNode;
import app.match.GroupExpression;
import app.model7.NodeType;
import app.model7.OperandType;
import app.node.BinaryAction;
import app.node.ContainerNode;
import app.node.CoordSource;
import app.util2.AppUtils;
import app.util2.Utils2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import view.AccessibilityHelper;
import app.expression.ExpressionVisitor;

/**
 * Branching action holding a condition and two {@link IfAction} branches,
 * {@link #successGroup} and {@link #failGroup}.
 *
 * Expression modes:
 * <ul>
 *     <li>Advanced: the {@link #expression} string.</li>
 *     <li>Simple: {@link #expressionGroup} containing
 *         {@link app.match.ExpressionNode} items.</li>
 * </ul>
 *
 * @see IfAction
 * @see GroupExpression
 */
public final class ConditionAction extends Action implements BinaryAction, CoordSource {

    @SerializedName("ExpressionGroup")
    private GroupExpression expressionGroup;
    @SerializedName("Expression")
    private String expression;
    @SerializedName("SuccessGroup")
    private IfAction successGroup;
    @SerializedName("FailGroup")
    private IfAction failGroup;
    @SerializedName("Advanced")
    private boolean advanced;

    public ConditionAction() {
        // 23 is the fixed ID that getType enforces.
        setType(23);
    }

    @Override
    public int getType() {
        // Resets a deserialized type value other than 23.
        if (this.getStoredType() != 23) {
            this.setType(23);
        }
        return 23;
    }

    @Override
    public boolean isContainer() {
        return false;
    }

    @Override
    public boolean usesVariables() {
        // Without a group this is false, even in advanced mode with marker text in the expression
        // string.
        if (this.getExpressionGroup() == null) {
            return false;
        }

        for (ExpressionNode exp : this.getExpressionGroup()
                                      .getExpressions()) {
            // Only GROUP items are searched, so a custom expression or condition at the top level
            // is never checked.
            if (exp == null || exp.getType() != NodeType.GROUP) {
                continue;
            }

            GroupExpression group = (GroupExpression) exp;
            List<ExpressionNode> expressions = group.getExpressions();
            for (int k = 0; k < expressions.size(); k++) {
                ExpressionNode exp2 = expressions.get(k);
                if (exp2 == null) {
                    continue;
                }

                if (exp2.getType() == NodeType.CUSTOM) {
                    CustomExpression ce = (CustomExpression) exp2;
                    if (AppUtils.hasResultMarker(ce.getExpression())) {
                        return true;
                    }
                }
                // Checked separately from the CUSTOM test above; a condition's value counts only
                // when its parameter type is not STRING.
                if (exp2 instanceof ConditionNode) {
                    ConditionNode node = (ConditionNode) exp2;
                    if (node.getParamType() != OperandType.STRING &&
                            AppUtils.hasResultMarker(node.getValue())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public Action setParent(ContainerNode parent) {
        // The base parent is set first. If a branch does not exist yet, the getter below creates
        // it with the new parent already in place.
        super.setParent(parent);
        // keep both branches under the same parent as this action
        this.getSuccessGroup()
            .setParent(parent);
        this.getFailGroup()
            .setParent(parent);
        return this;
    }

    @Override
    public void attach() {
        super.attach();
        // set back-reference from child groups
        this.getSuccessGroup()
            .setCondition(this);
        this.getFailGroup()
            .setCondition(this);

        // Runs after both back-references are set, so each branch then links its own nested
        // actions recursively.
        this.getSuccessGroup()
            .attach();
        this.getFailGroup()
            .attach();
    }

    /**
     * Returns null when there is no group or the visitor's rendering is blank. When the group has
     * exactly one top-level item, the result is wrapped with "(" and ")". With several items it is
     * returned unwrapped.
     */
    public String evaluate(ExpressionVisitor visitor, Object receiver) {
        if (this.getExpressionGroup() == null) {
            return null;
        }
        String eval = String.valueOf(this.getExpressionGroup()
                                         .accept(visitor, receiver));
        if (Utils2.isBlank(eval)) {
            return null;
        }
        return this.getExpressionGroup()
                   .getExpressions()
                   .size() == 1 ? AccessibilityHelper.wrap("(", eval, ")") : eval;
    }

    public String getExpression() {
        if (this.expression == null) {
            this.expression = "";
        }
        return this.expression;
    }

    public String getWrappedExpression() {
        // Does not check for blank text, so an empty expression yields "()".
        return "(" + this.getExpression() + ")";
    }

    public GroupExpression getExpressionGroup() {
        return this.expressionGroup;
    }

    @Override
    public IfAction getFailGroup() {
        if (this.failGroup == null) {
            // Built with the parent known at this moment. If the parent is still null, the branch
            // gets its parent from a later setParent.
            this.failGroup = IfAction.create(this.getParent(), this);
        }
        return this.failGroup;
    }

    @Override
    public IfAction getSuccessGroup() {
        if (this.successGroup == null) {
            this.successGroup = IfAction.create(this.getParent(), this);
        }
        return this.successGroup;
    }

    @Override
    public List<BaseAction> getActiveDetections() {
        // Returns every detection in the group, whichever mode is active.
        return this.getAllDetections();
    }

    public boolean isAdvanced() {
        return this.advanced;
    }

    /*
      True when the active form is empty: the expression text in advanced mode,
      the expression group otherwise.
     */
    public boolean isEmpty() {
        // Only the active form counts. Example: advanced mode with blank text is empty even if the
        // group holds items; simple mode with a non-empty group is not empty even with blank text.
        return this.isAdvanced() && Utils2.isBlank(getExpression()) ||
                !this.isAdvanced() && (this.getExpressionGroup() == null ||
                        this.getExpressionGroup()
                            .getExpressions()
                            .size() == 0);
    }

    /**
     * Matches by identity and stops at the first hit. A match at the top level is removed
     * directly. A match inside a GROUP that is the group's only child removes the whole group, so
     * no empty group is left. Example: group [x] minus x drops the group; group [x, y] minus x
     * leaves [y].
     */
    public boolean removeItem(ExpressionNode node) {
        if (node != null && this.getExpressionGroup() != null) {
            Iterator<ExpressionNode> it = this.getExpressionGroup()
                                              .getExpressions()
                                              .iterator();
            while (it.hasNext()) {
                ExpressionNode exp = it.next();
                if (exp == null) {
                    continue;
                }
                if (exp == node) {
                    it.remove();
                    return true;
                }

                if (exp.getType() != NodeType.GROUP) {
                    continue;
                }

                GroupExpression group = (GroupExpression) exp;
                Iterator<ExpressionNode> it2 = group.getExpressions()
                                                    .iterator();
                while (it2.hasNext()) {
                    ExpressionNode exp2 = it2.next();
                    if (exp2 == node) {
                        if (group.getExpressions()
                                 .size() == 1) {
                            it.remove();
                        }
                        else {
                            it2.remove();
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Replaces by identity every occurrence inside top-level groups. A matching top-level item is
     * not replaced. Indexed set avoids altering the list through an iterator.
     */
    public void replaceItem(ExpressionNode oldValue, ExpressionNode newValue) {
        if (oldValue == null || newValue == null || this.getExpressionGroup() == null) {
            return;
        }

        for (ExpressionNode exp : this.getExpressionGroup()
                                      .getExpressions()) {
            if (exp == null || exp.getType() != NodeType.GROUP) {
                continue;
            }

            GroupExpression group = (GroupExpression) exp;
            List<ExpressionNode> expressions = group.getExpressions();
            for (int k = 0; k < expressions.size(); k++) {
                ExpressionNode exp2 = expressions.get(k);
                if (exp2 == oldValue) {
                    expressions.set(k, newValue);
                }
            }
        }
    }

    public void setAdvanced(boolean advanced) {
        this.advanced = advanced;
    }

    public void setExpression(String expression) {
        if (expression == null) {
            return;
        }
        this.expression = expression;
    }

    public void setExpressionGroup(GroupExpression expressionGroup) {
        this.expressionGroup = expressionGroup;
    }

    @Override
    public String toString() {
        return this.getDescription();
    }

    @Override
    public List<BaseAction> getAllDetections() {
        // A new list is built on each call, so callers may change it without touching the group.
        ArrayList<BaseAction> actions = new ArrayList<>();
        if (this.getExpressionGroup() == null) {
            return actions;
        }
        for (ExpressionNode exp : this.getExpressionGroup()
                                      .getExpressions()) {
            if (exp == null || exp.getType() != NodeType.GROUP) {
                continue;
            }
            GroupExpression group = (GroupExpression) exp;
            List<ExpressionNode> expressions = group.getExpressions();
            for (int k = 0; k < expressions.size(); k++) {
                ExpressionNode exp2 = expressions.get(k);
                if (exp2 == null) {
                    continue;
                }
                // Top-level DETECTION items are skipped by the GROUP filter above; only those
                // inside groups are collected.
                if (exp2.getType() == NodeType.DETECTION) {
                    DetectionExpression de = (DetectionExpression) exp2;
                    actions.add(de.getDetection());
                }
            }
        }
        return actions;
    }
}
