/*
 * Shared base for condition editors that compare a value using an operator. It holds the chosen
 * operator, operand type, value, free text, negation flag and a lazily built option list. Its
 * setters redraw through refreshLabel and notifyChanged. The constructor registers this object as
 * item listener of the choice dialog, so a pick there arrives in onItemSelected and becomes the
 * value through setValue. buildOptions lists the operators allowed for the current operand type,
 * and findOperatorIndex maps the current operator to a position in that list. setValueType resets
 * the operator through onValueChanging when the new type does not allow it, and subclasses supply
 * getSelectedIndex and canSelectDefault for isValueReady.
 */
package app.detail;

import app.screen.ErrorView;
import format.RichFormatter;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.attributes.FlowUtils;
import app.attributes.LabelItem;
import app.capture.ChoiceDialogController;
import app.capture.listener.ColorController;
import app.data.DeviceInfo;
import app.model3.ValueItem;
import app.model7.CompareOperator;
import app.model7.OperandType;
import app.nodes.NodeFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class ConditionBase extends ValueItem implements ColorController.ItemListener {
    public final UserSessionApi host;
    public final ChoiceDialogController pager;
    public final DeviceInfo context;
    /**
     * Starts at EQUAL, which is also the operator that onValueChanging falls back to.
     */
    public CompareOperator operator = CompareOperator.EQUAL;
    public OperandType valueType = OperandType.NUMBER;
    /**
     * Null until setValue or a subclass sets it; setValue compares with Objects.equals, so null is
     * handled.
     */
    public String value;
    public String text = "";
    public boolean negated;
    /**
     * Null until loadOptions first builds it through createOptions. applyArguments(null) sets it
     * back to null so the next loadOptions rebuilds it.
     */
    public List<LabelItem> options;

    public ConditionBase(ErrorView screenContext, UserSessionApi host,
                         DeviceInfo context, ChoiceDialogController pager,
                         NodeFactory resolverDelegate, RichFormatter focusTracker) {
        super(screenContext, focusTracker, resolverDelegate);
        this.host = host;
        this.context = context;
        this.pager = pager;
        // Some subclasses pass no dialog, so the listener is attached only when one exists.
        if (pager != null) {
            pager.itemListener = this;
        }
    }

    public final void setText(String u) {
        // Objects.equals lets null match null, so setting the same text, including null twice,
        // skips the redraw.
        if (Objects.equals(this.text, u)) {
            return;
        }
        this.text = u;
        refreshLabel();
    }

    @Override
    public void applyArguments(AttributeBundle p) {
        if (p == null) {
            options = null;
        }
        super.applyArguments(p);
    }

    /**
     * Redraws the label and raises change notifications for a fixed set of ids. DetectionCondition
     * overrides this with a shorter set.
     */
    public void refreshAll() {
        refreshLabel();
        notifyChanged(271);
        notifyChanged(135);
        notifyChanged(184);
        notifyChanged(203);
        notifyChanged(333);
    }

    @Override
    public void onCleared() {
    }

    /**
     * Keeps the operator only if it fits the operand type and otherwise resets it to EQUAL.
     * REFERENCE keeps any operator, NUMBER keeps the six ordering and equality operators, and
     * STRING keeps the listed ordinal positions. Example: type NUMBER with operator CONTAINS
     * reaches default, breaks out and ends with EQUAL. A null type or operator leaves everything
     * untouched.
     */
    @Override
    public void onValueChanging() {
        final OperandType type = this.valueType;
        final CompareOperator op = this.operator;
        if (type == null || op == null) {
            return;
        }
        switch (type) {
            case REFERENCE:
                return;
            case NUMBER:
                switch (op) {
                    case EQUAL:
                    case NOTEQUAL:
                    case GREATER:
                    case LESS:
                    case GREATEREQUAL:
                    case LESSEQUAL:
                        return;
                    default:
                        break;
                }
                break;
            case STRING:
                // operators kept for strings, by ordinal
                switch (op.ordinal()) {
                    case 0:
                    case 1:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        return;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        this.operator = CompareOperator.EQUAL;
    }

    @Override
    public final void onItemSelected(int i, Object w) {
        // Position i indexes the list handed to the dialog in loadOptions; with no options loaded,
        // the pick is ignored.
        if (options == null) return;
        setValue(options.get(i).name);
    }

    @Override
    public final boolean isValueReady() {
        if (canSelectDefault()) {
            showErrorDialog(getSelectedIndex());
            return true;
        }
        return false;
    }

    /**
     * The default has no entries; FunctionCondition overrides it to list named items from the
     * host.
     */
    public ArrayList<LabelItem> createOptions() {
        return new ArrayList<>(0);
    }

    public abstract int getSelectedIndex();

    public abstract boolean canSelectDefault();

    /**
     * EQUAL and NOTEQUAL always come first. NUMBER adds the four ordering operators, STRING adds
     * the four text operators, and REFERENCE adds both groups. Example: for STRING the list is
     * EQUAL, NOTEQUAL, CONTAINS, STARTWITHS, ENDWITHS, REGEX, six entries; for REFERENCE it has
     * ten. Each entry's tag holds its operator, which findOperatorIndex and setOperator read back.
     */
    public ArrayList<LabelItem> buildOptions() {
        ArrayList<LabelItem> a = new ArrayList<>();
        LabelItem equal = new LabelItem(null, FlowUtils.operatorLabel(CompareOperator.EQUAL, context));
        equal.tag = CompareOperator.EQUAL;
        a.add(equal);
        LabelItem notEqual = new LabelItem(null, FlowUtils.operatorLabel(CompareOperator.NOTEQUAL, context));
        notEqual.tag = CompareOperator.NOTEQUAL;
        a.add(notEqual);
        boolean b = valueType == OperandType.NUMBER ||
            valueType == OperandType.REFERENCE;
        boolean s = valueType == OperandType.STRING ||
            valueType == OperandType.REFERENCE;
        if (b) {
            LabelItem greater = new LabelItem(null, FlowUtils.operatorLabel(CompareOperator.GREATER, context));
            greater.tag = CompareOperator.GREATER;
            a.add(greater);
            LabelItem less = new LabelItem(null, FlowUtils.operatorLabel(CompareOperator.LESS, context));
            less.tag = CompareOperator.LESS;
            a.add(less);
            LabelItem greaterEqual = new LabelItem(null, FlowUtils.operatorLabel(CompareOperator.GREATEREQUAL, context));
            greaterEqual.tag = CompareOperator.GREATEREQUAL;
            a.add(greaterEqual);
            LabelItem lessEqual = new LabelItem(null, FlowUtils.operatorLabel(CompareOperator.LESSEQUAL, context));
            lessEqual.tag = CompareOperator.LESSEQUAL;
            a.add(lessEqual);
        }
        if (s) {
            LabelItem contains = new LabelItem(null, FlowUtils.operatorLabel(CompareOperator.CONTAINS, context));
            contains.tag = CompareOperator.CONTAINS;
            a.add(contains);
            LabelItem startsWith = new LabelItem(null, FlowUtils.operatorLabel(CompareOperator.STARTWITHS, context));
            startsWith.tag = CompareOperator.STARTWITHS;
            a.add(startsWith);
            LabelItem endsWith = new LabelItem(null, FlowUtils.operatorLabel(CompareOperator.ENDWITHS, context));
            endsWith.tag = CompareOperator.ENDWITHS;
            a.add(endsWith);
            LabelItem regex = new LabelItem(null, FlowUtils.operatorLabel(CompareOperator.REGEX, context));
            regex.tag = CompareOperator.REGEX;
            a.add(regex);
        }
        return a;
    }

    public int findOperatorIndex() {
        final ArrayList<LabelItem> a = buildOptions();
        // Rebuilds the list on each call and compares tags by identity, which works for enum
        // constants. An operator absent from the list for the current type yields 0, the EQUAL
        // entry.
        for (int i = 0, n = a.size(); i < n; i += 1) {
            if (a.get(i).tag == this.operator) {
                return i;
            }
        }
        return 0;
    }

    public void setOperator(Object v) {
        if (!(v instanceof LabelItem)) {
            return;
        }
        Object c = ((LabelItem) v).tag;
        // Non-LabelItem arguments are ignored, and a tag equal to the current operator skips the
        // redraw. A tag that is not a CompareOperator leaves the operator as is but still
        // refreshes the label and notifies id 271.
        if (c == this.operator) {
            return;
        }
        if (c instanceof CompareOperator) this.operator = (CompareOperator) c;
        refreshLabel();
        notifyChanged(271);
    }

    /**
     * Builds the options only on first use and hands them to the dialog once; later calls reuse
     * the same list and only show the dialog.
     */
    public void loadOptions() {
        final List<LabelItem> current = this.options;
        final ChoiceDialogController dialog = this.pager;
        if (current == null) {
            this.options = createOptions();
            dialog.setItems(options);
        }
        dialog.show();
    }

    public void setValue(String name) {
        // Same-value calls return early, so refreshAll runs only on a real change.
        if (Objects.equals(this.value, name)) {
            return;
        }
        this.value = name;
        refreshAll();
    }

    public final void setValueType(int type) {
        // Unknown codes, for which OperandType.from returns null, are ignored. onValueChanging
        // must run after valueType is set so the operator is checked against the new type before
        // refreshAll redraws.
        final OperandType parsed = OperandType.from(type);
        if (parsed == null) {
            return;
        }
        this.valueType = parsed;
        onValueChanging();
        refreshAll();
        notifyChanged(193);
    }
}
