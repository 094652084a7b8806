package app.action;

import com.google.gson.annotations.SerializedName;
import app.match.ParamValue;
import app.node.ResourceSource;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Container node representing a user-defined function: its name, formal
 * parameters and a unique identifier, which also serves as its ID.
 *
 * @see CallAction
 */
public final class FunctionAction extends ActionContainer implements ResourceSource {

    @SerializedName("FunctionName")
    private String functionName;
    @SerializedName("FormalParameters")
    private List<ParamValue> formalParameters;
    @SerializedName("FunctionIdentifier")
    private String functionIdentifier;

    public FunctionAction() {
        // The identifier exists from construction. The getter regenerates it if loading left it
        // null.
        this.functionIdentifier = UUID.randomUUID()
                                      .toString();
        setType(7);
    }

    @Override
    public String getFunctionIdentifier() {
        if (this.functionIdentifier == null) {
            this.regenerateIdentifier();
        }
        return this.functionIdentifier;
    }

    @Override
    public String getName() {
        return this.functionName;
    }

    /**
     * Changes the value getId returns, since getId is the identifier.
     */
    @Override
    public void regenerateIdentifier() {
        this.functionIdentifier = UUID.randomUUID()
                                      .toString();
    }

    @Override
    public String getDescription() {
        // Returns the raw name, which may be null. getFunctionNameText defaults it to "".
        return this.functionName;
    }

    @Override
    public int getType() {
        if (this.getStoredType() != 7) {
            this.setType(7);
        }
        return 7;
    }

    @Override
    public String getId() {
        // Replaces the base UUID id, so setId does not change what this returns.
        return this.getFunctionIdentifier();
    }

    /**
     * Adds a formal parameter to the function's parameter list.
     *
     * @param param the parameter to add
     */
    public void addParameter(ParamValue param) {
        this.getFormalParameters()
            .add(param);
    }

    /**
     * Returns the list of formal parameters, creating it on first access.
     *
     * @return the formal parameter list
     */
    public List<ParamValue> getFormalParameters() {
        if (this.formalParameters == null) {
            this.formalParameters = new ArrayList<>();
        }
        return this.formalParameters;
    }

    /**
     * Returns the function name, defaulting to an empty string if unset.
     *
     * @return the function name
     */
    public String getFunctionNameText() {
        if (this.functionName == null) {
            this.functionName = "";
        }
        return this.functionName;
    }

    /**
     * Builds the function signature as {@code name (param1, param2) {...}}.
     *
     * @return the formatted signature string
     */
    public String getSignature() {
        // For example, name "f" with parameters a and b gives "f (a, b) {...}". With no parameters
        // it gives "f () {...}".
        if (this.getFormalParameters()
                .size() <= 0) {
            return this.getFunctionNameText() + " () {...}";
        }

        StringBuilder builder = new StringBuilder(this.getFunctionNameText());
        builder.append(" (");

        // Stops one short of the end, so the last parameter is appended below without a trailing
        // ", ".
        for (int i = 0; i < this.getFormalParameters()
                                .size() - 1; i++) {
            builder.append(this.getFormalParameters()
                               .get(i)
                               .getParam())
                   .append(", ");
        }

        builder.append(this.getFormalParameters()
                           .get(this.getFormalParameters()
                                    .size() - 1)
                           .getParam())
               .append(")")
               .append(" ")
               .append("{...}");

        return builder.toString();
    }

    /**
     * Removes a formal parameter from the function's parameter list.
     *
     * @param param the parameter to remove
     * @return {@code true} if the parameter was removed
     */
    public boolean removeParameter(ParamValue param) {
        return this.getFormalParameters()
                   .remove(param);
    }

    /**
     * Sets the function name.
     *
     * @param functionName the new function name
     */
    public void setFunctionName(String functionName) {
        if (functionName == null) {
            return;
        }
        this.functionName = functionName;
    }

    @Override
    public boolean acceptsType(int type) {
        // A fixed allow-list that does not consult the container's own rules.
        return type == 5 ||
                type == 0 ||
                type == 11 ||
                type == 13 ||
                type == 2 ||
                type == 8 ||
                type == 10 ||
                type == 16 ||
                type == 17 ||
                type == 21 ||
                type == 22 ||
                type == 23 ||
                type == 24 ||
                type == 26 ||
                type == 28 ||
                type == 31;
    }
}
