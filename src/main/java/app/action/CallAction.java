/*
 * Stores a call to a function by callee ID, with its argument list, repeat count, time limit, an
 * infinite flag and a function name that is used only in advanced mode. Getters replace null
 * fields with defaults, so data read without those keys still gives usable values. getType pins
 * the stored type to 8. formatCall picks the name to show and passes it, with the arguments, to
 * AppUtils.formatSignature.
 */
package app.action;

import com.google.gson.annotations.SerializedName;
import app.match.FunctionArgument;
import app.model7.OperandType;
import app.node.RepeatableAction;
import app.util2.AppUtils;
import app.util2.Utils2;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents a function-call node. Holds the callee ID
 * {@link #calleeId} plus an optional function name and argument list.
 *
 * @see FunctionAction
 */
public final class CallAction extends Action implements RepeatableAction {

    @SerializedName("CalleeId")
    private String calleeId;
    @SerializedName("ArgumentList")
    private List<FunctionArgument> arguments;
    @SerializedName("Repeat")
    private String repeat;
    @SerializedName("TimeLim")
    private String timeLimit;
    @SerializedName("FunctionName")
    private String functionName;
    @SerializedName("Advanced")
    private boolean advanced;
    @SerializedName("Infinite")
    private boolean infinite = false;

    public CallAction() {
        // 8 is the ID that getType enforces; the base setter ignores only -1, so this value is
        // stored.
        setType(8);
    }

    @Override
    public void setTimeLimit(String time) {
        if (time == null) {
            return;
        }
        this.timeLimit = time;
    }

    @Override
    public boolean isInfinite() {
        return this.infinite;
    }

    @Override
    public int getType() {
        // Deserialization can write any number into the shared type field, so it is reset to 8
        // here and getStoredType agrees afterwards.
        if (this.getStoredType() != 8) {
            this.setType(8);
        }
        return 8;
    }

    @Override
    public boolean isContainer() {
        return false;
    }

    @Override
    public boolean usesVariables() {
        // STRING arguments are skipped even when their text holds a result marker. The first other
        // argument with a marker makes this true. Example: [STRING with marker, NUMBER without]
        // gives false.
        for (FunctionArgument arg : this.getArguments()) {
            if (arg.getArgumentType() == OperandType.STRING) {
                continue;
            }
            if (AppUtils.hasResultMarker(arg.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getRepeat() {
        if (this.repeat == null) {
            // The default "1" is stored on first read, so later reads and serialization see it.
            this.repeat = "1";
        }
        return this.repeat;
    }

    @Override
    public void setRepeat(String repeat) {
        if (repeat == null) {
            return;
        }
        this.repeat = repeat;
    }

    public void addArgument(FunctionArgument arg) {
        this.getArguments()
            .add(arg);
    }

    public List<FunctionArgument> getArguments() {
        if (arguments == null) {
            arguments = new ArrayList<>();
        }
        return this.arguments;
    }

    public String getCalleeId() {
        if (this.calleeId == null) {
            this.calleeId = "";
        }
        return this.calleeId;
    }

    public String getFunctionName() {
        if (this.functionName == null) {
            this.functionName = "";
        }
        return this.functionName;
    }

    /**
     * In advanced mode the caller's signature is discarded: the stored function name is used, or
     * "" when that name is blank. Otherwise the caller's value is kept, with a blank one
     * normalized to "". Example: advanced with name "foo" and signature "bar" formats "foo".
     */
    public String formatCall(String signature) {
        if (this.isAdvanced()) {
            if (!Utils2.isBlank(this.functionName)) {
                signature = this.functionName;
            }
            else {
                signature = "";
            }
        }
        else if (Utils2.isBlank(signature)) {
            signature = "";
        }
        return AppUtils.formatSignature(signature, this.getArguments());
    }

    public boolean isAdvanced() {
        return this.advanced;
    }

    public boolean removeArgument(FunctionArgument arg) {
        return this.getArguments()
                   .remove(arg);
    }

    @Override
    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public void setAdvanced(boolean advanced) {
        this.advanced = advanced;
    }

    public void setCalleeId(String calleeId) {
        if (calleeId == null) {
            return;
        }
        this.calleeId = calleeId;
    }

    public void setFunctionName(String methodName) {
        if (methodName == null) {
            return;
        }
        this.functionName = methodName;
    }

    @Override
    public String toString() {
        // Reads the raw field, which can be null here, unlike getCalleeId.
        return this.calleeId;
    }

    @Override
    public String getTimeLimit() {
        // The "" default is returned but not stored, so the field stays null until setTimeLimit is
        // called.
        return this.timeLimit == null ? "" : this.timeLimit;
    }
}
