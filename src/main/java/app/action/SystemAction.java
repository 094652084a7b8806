/*
 * Runs a GlobalAction, BACK by default, whose single argument is kept as the first entry of an
 * argument list. The setters create that entry on demand. The getters return defaults for an empty
 * list without adding to it. Variable use is checked only for action values that
 * AppUtils.isSupportedSdk accepts.
 */
package app.action;

import com.google.gson.annotations.SerializedName;
import app.match.FunctionArgument;
import app.model7.GlobalAction;
import app.model7.OperandType;
import app.util2.AppUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Performs a {@link GlobalAction} with an optional single argument.
 *
 * @see GlobalAction
 */
public final class SystemAction extends Action {

    @SerializedName("GlobalActionType")
    private GlobalAction globalActionType;
    @SerializedName("ArgumentList")
    private List<FunctionArgument> arguments;

    public SystemAction() {
        setType(22);
    }

    /**
     * Guarantees index 0 exists before a setter writes to it; the added entry has NUMBER type and
     * a null value.
     */
    private void ensureArgument() {
        if (this.getArguments()
                .size() == 0) {
            this.getArguments()
                .add(FunctionArgument.of(OperandType.NUMBER, null));
        }
    }

    @Override
    public String getDescription() {
        // Fixed label: the stored description is ignored, so toString also gives "System".
        return "System";
    }

    @Override
    public int getType() {
        if (this.getStoredType() != 22) {
            this.setType(22);
        }
        return 22;
    }

    @Override
    public boolean isContainer() {
        return false;
    }

    @Override
    public boolean usesVariables() {
        // If the action value fails the AppUtils.isSupportedSdk check, the argument is not
        // examined.
        if (!AppUtils.isSupportedSdk(this.getGlobalActionType()
                                          .getVal())) {
            return false;
        }
        return AppUtils.hasResultMarker(this.getFirstArgument());
    }

    public List<FunctionArgument> getArguments() {
        if (arguments == null) {
            arguments = new ArrayList<>();
        }
        return arguments;
    }

    public GlobalAction getGlobalActionType() {
        if (this.globalActionType == null) {
            // BACK is stored on first read, so usesVariables and callers always get a non-null
            // action.
            this.globalActionType = GlobalAction.BACK;
        }
        return this.globalActionType;
    }

    public String getFirstArgument() {
        if (this.getArguments()
                .size() == 0) {
            // Returns "" for an empty list without creating an entry; arguments after the first
            // are never read.
            return "";
        }
        return this.getArguments()
                   .get(0)
                   .getValue();
    }

    public String getFormattedArgument() {
        if (this.getFirstArgumentType() == OperandType.STRING) {
            // Example: STRING argument abc formats as "abc" with quotes; a NUMBER 3 formats as 3.
            return "\"" + this.getFirstArgument() + "\"";
        }
        return this.getFirstArgument();
    }

    public OperandType getFirstArgumentType() {
        if (this.getArguments()
                .size() == 0) {
            return OperandType.NUMBER;
        }
        return this.getArguments()
                   .get(0)
                   .getArgumentType();
    }

    public void setGlobalActionType(GlobalAction actionType) {
        if (actionType == null) {
            return;
        }
        this.globalActionType = actionType;
    }

    public void setFirstArgument(String value) {
        if (value == null) {
            return;
        }
        // On an empty list this first adds a NUMBER entry, so setting only the value leaves the
        // type NUMBER. Example: setFirstArgument("x") then getFirstArgumentType() gives NUMBER.
        this.ensureArgument();
        this.getArguments()
            .get(0)
            .setValue(value);
    }

    public void setFirstArgumentType(OperandType valueType) {
        if (valueType == null) {
            return;
        }
        // Either setter may come first: each updates only its own part of the shared first entry.
        this.ensureArgument();
        this.getArguments()
            .get(0)
            .setArgumentType(valueType);
    }

    @Override
    public String toString() {
        return this.getDescription();
    }
}
