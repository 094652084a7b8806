/*
 * Edits a condition that compares a form field with a value, fitting the operator, operand text
 * and operand type to the kind of widget the chosen field is. setValue stores a new field id and
 * runs onValueChanging before refreshAll, so refreshed views read values that are already
 * adjusted. onValueAttached and onValueLoaded copy the same five fields from and to a
 * setting-builder expression node. Edit-text fields keep the base class rules, while check-box and
 * radio-group fields are limited to equal or not-equal with fixed operand kinds. createOptions
 * offers only fields of those three widget kinds.
 */
package app.detail;

import app.screen.ErrorView;
import format.RichFormatter;
import app.api2.UserSessionApi;
import app.attributes.FlowUtils;
import app.attributes.LabelItem;
import app.capture.ChoiceDialogController;
import app.core.CallbackDispatcher;
import app.data.DeviceInfo;
import formelement.BaseElement;
import formelement.RadioGroupElement;
import app.match.ExpressionNode;
import app.match.SettingBuilderExpression;
import app.model7.CompareOperator;
import app.model7.NodeType;
import app.model7.OperandType;
import app.model7.WidgetType;
import app.nodes.NodeFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class ComparisonBlock extends ConditionBase {
    public ComparisonBlock(ErrorView errors, UserSessionApi session, DeviceInfo context,
                           ChoiceDialogController local, NodeFactory nodeFactory, RichFormatter settings) {
        super(errors, session, context, local, nodeFactory, settings);
    }

    @Override
    public void setValue(String path) {
        // A repeated selection, including null replacing null, returns here, so no adjustment or
        // notifications happen.
        if (Objects.equals(this.value, path)) return;
        this.value = path;
        // Adjustment has to come before refreshAll and the notifications, so listeners read the
        // adjusted operator and text.
        onValueChanging();
        refreshAll();
        notifyChanged(193);
        notifyChanged(225);
        notifyChanged(226);
    }

    @Override
    public void onValueChanging() {
        // Edit-text fields use the base class rules and skip the check-box and radio handling
        // below.
        if (isEditTextField()) { super.onValueChanging(); return; }

        BaseElement field = this.host.findSource(this.value);
        WidgetType type = field != null ? field.getViewType() : null;

        // A check box compares against "true" or "false". Any other text, including null, becomes
        // "true"; for example "3" becomes "true". The operand is then marked REFERENCE.
        if (type == WidgetType.CHECKBOX) {
            if (!Objects.equals(this.text, "true") && !Objects.equals(this.text, "false")) this.text = "true";
            CompareOperator op = this.operator;
            if (op != CompareOperator.EQUAL && op != CompareOperator.NOTEQUAL) this.operator = CompareOperator.EQUAL;
            this.valueType = OperandType.REFERENCE;
            return;
        }

        // A field that is not a radio group, or no field found for the value, leaves operator,
        // text and type unchanged.
        if (!isRadioGroupField()) return;

        CompareOperator op = this.operator;
        if (op != CompareOperator.EQUAL && op != CompareOperator.NOTEQUAL) this.operator = CompareOperator.EQUAL;

        // Null or non-numeric text falls back to 0, because parseInt throws for it.
        int parsed; try { parsed = Integer.parseInt(this.text); } catch (Exception ignored) { parsed = 0; }

        // Clamp the selected radio index to the available options.
        BaseElement radio = this.host == null ? null : this.host.findSource(this.value);
        // The index is kept within the option range. For example, parsed 5 with 3 options gives
        // min(5, 2) = 2, and -1 gives 0. With no options, min(p, -1) is raised to 0 by max. If no
        // field is found, the parsed number is kept as is. The cast relies on a radio-group field
        // being a RadioGroupElement.
        int clamped = radio != null ? Math.max(0, Math.min(parsed, ((RadioGroupElement) radio).getOptions().size() - 1)) : parsed;

        this.text = String.valueOf(clamped);
        this.valueType = OperandType.NUMBER;
    }

    /**
     * Looks up the field named by the current value in the host; returns false when no field is
     * found.
     */
    public boolean isEditTextField() {
        BaseElement field = this.host.findSource(this.value);
        WidgetType type = field != null ? field.getViewType() : null;
        return type == WidgetType.EDITTEXT;
    }

    public boolean isRadioGroupField() {
        BaseElement field = this.host.findSource(this.value);
        WidgetType type = field != null ? field.getViewType() : null;
        return type == WidgetType.RADIOGROUP;
    }

    @Override
    public void onValueLoaded(ExpressionNode target) {
        // Writes the editor state into the node; target must be a SettingBuilderExpression.
        // negated goes into the case-insensitive flag, which onValueAttached reads back.
        SettingBuilderExpression node = (SettingBuilderExpression) target;
        node.setId(this.value);
        node.setOp(this.operator);
        node.setParamType(this.valueType);
        node.setValue(this.text);
        node.setCaseInsensitive(this.negated);
    }

    @Override
    public NodeType getValueSource() {
        return NodeType.SETTING_BUILDER;
    }

    @Override
    public void onValueAttached(ExpressionNode raw) {
        // Null nodes and nodes of other types leave the editor state untouched.
        if (raw == null || raw.getType() != NodeType.SETTING_BUILDER) return;
        SettingBuilderExpression node = (SettingBuilderExpression) raw;
        this.value = node.getId();
        this.operator = node.getOp();
        this.valueType = node.getParamType();
        this.text = node.getValue();
        this.negated = node.isCaseInsensitive();
    }

    @Override
    public boolean canSelectDefault() {
        // True when there is no host or no field matches the current value, so nothing has been
        // chosen yet.
        return (this.host == null ? null : this.host.findSource(this.value)) == null;
    }

    @Override
    public java.util.ArrayList createOptions() {
        // Only these three widget kinds are offered, the same kinds that onValueChanging and
        // buildOptions handle.
        java.util.HashSet<WidgetType> types = new java.util.HashSet<>(Arrays.asList(
                WidgetType.EDITTEXT, WidgetType.CHECKBOX, WidgetType.RADIOGROUP));
        return FlowUtils.collectMatchingItems(this.host, new CallbackDispatcher(29, types));
    }

    @Override
    public int getSelectedIndex() {
        return 2131952215;
    }

    @Override
    public void refreshAll() {
        // These notifications are sent before the base class refresh runs.
        notifyChanged(95);
        notifyChanged(224);
        super.refreshAll();
    }

    @Override
    public ArrayList buildOptions() {
        ArrayList out = new ArrayList();
        // The list created above is not used on the edit-text path; the base class supplies the
        // options there.
        if (isEditTextField()) return super.buildOptions();

        BaseElement field = this.host.findSource(this.value);
        WidgetType type = field != null ? field.getViewType() : null;

        // Check boxes and radio groups both get equal and not-equal, each with its own pair of
        // label strings. Any other field kind gets an empty list.
        if (type == WidgetType.CHECKBOX) {
            LabelItem eq = new LabelItem(null, this.context.resources.getString(2131952245));
            eq.tag = CompareOperator.EQUAL;
            out.add(eq);
            LabelItem ne = new LabelItem(null, this.context.resources.getString(2131952246));
            ne.tag = CompareOperator.NOTEQUAL;
            out.add(ne);
        } else if (isRadioGroupField()) {
            LabelItem eq = new LabelItem(null, this.context.resources.getString(2131952257));
            eq.tag = CompareOperator.EQUAL;
            out.add(eq);
            LabelItem ne = new LabelItem(null, this.context.resources.getString(2131952247));
            ne.tag = CompareOperator.NOTEQUAL;
            out.add(ne);
        }
        return out;
    }
}
