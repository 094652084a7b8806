/*
 * Adapts a ConditionRouter to the id-keyed getValue/setValue pair of ListLoaderBase. Id 24 reads
 * or writes the text of the operand that the router's type selects, and id 25 reads that type's
 * value. A write first marks the selected operand as a reference operand, then stores the text,
 * then dispatches two update codes on the router. Id 0, any other id or a null target gives null
 * on read and has no effect on write.
 */
package app.ui5;

import app.detail.ConditionBase;
import app.detail.ConditionRouter;

import app.model7.OperandType;

import app.binding.ListLoaderBase;

public final class ReferenceValueBinding extends ListLoaderBase {
    /**
     * May be null; both methods then return without touching anything.
     */
    public final ConditionRouter target;

    public ReferenceValueBinding(ConditionRouter conditionRouter) {
        super(8);
        this.target = conditionRouter;
    }

    @Override
    public final Object getValue(int id) {
        if (id != 0) {
            ConditionRouter conditionRouter = this.target;
            if (conditionRouter != null) {
                // For a type outside the four operand cases, id 24 falls back to the type's own
                // value, so it returns the same as id 25.
                if (id == 24) {
                    switch (conditionRouter.type) {
                        case VARIABLE:
                            return conditionRouter.variables.text;
                        case SETTING_BUILDER:
                            return conditionRouter.settingBuilders.text;
                        case FUNCTION:
                            return conditionRouter.functions.text;
                        case FUNCTION_PARAMETER:
                            return conditionRouter.parameters.text;
                        default:
                            return conditionRouter.type.getVal();
                    }
                }
                if (id == 25) {
                    return conditionRouter.type.getVal();
                }
            }
        }
        return null;
    }

    @Override
    public final void setValue(int id, String text) {
        if (id != 0) {
            ConditionRouter conditionRouter = this.target;
            if (conditionRouter != null && id == 24) {
                switch (conditionRouter.type) {
                    case VARIABLE:
                        ConditionBase variable = conditionRouter.variables;
                        // The value type is set before the text, so every write through id 24
                        // leaves the operand typed as a reference, whatever it held before; a null
                        // input is stored as the text "null" by String.valueOf.
                        variable.setValueType(OperandType.REFERENCE.getVal());
                        variable.setText(String.valueOf(text));
                        break;
                    case SETTING_BUILDER:
                        ConditionBase settingBuilder = conditionRouter.settingBuilders;
                        settingBuilder.setValueType(OperandType.REFERENCE.getVal());
                        settingBuilder.setText(String.valueOf(text));
                        break;
                    case FUNCTION:
                        ConditionBase function = conditionRouter.functions;
                        function.setValueType(OperandType.REFERENCE.getVal());
                        function.setText(String.valueOf(text));
                        break;
                    case FUNCTION_PARAMETER:
                        ConditionBase parameter = conditionRouter.parameters;
                        parameter.setValueType(OperandType.REFERENCE.getVal());
                        parameter.setText(String.valueOf(text));
                        break;
                    default:
                        break;
                }
                // Both codes are dispatched on every id 24 write with a non-null target, including
                // the default case where no operand was changed.
                conditionRouter.dispatchUpdate(203);
                conditionRouter.dispatchUpdate(333);
            }
        }
    }
}
