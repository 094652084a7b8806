/*
 * Inline script step with type 16 that holds its code text; it counts as using variables when the
 * code contains a result marker, as judged by AppUtils.
 */
package app.action;

import com.google.gson.annotations.SerializedName;
import app.util2.AppUtils;

/**
 * Inline code block.
 */
public final class ScriptAction extends Action {

    @SerializedName("Code")
    private String code = "";

    public ScriptAction() {
        setType(16);
    }

    @Override
    public int getType() {
        if (this.getStoredType() != 16) {
            this.setType(16);
        }
        return 16;
    }

    @Override
    public boolean isContainer() {
        return false;
    }

    @Override
    public boolean usesVariables() {
        return AppUtils.hasResultMarker(this.getCode());
    }

    public String getCode() {
        if (this.code == null) {
            this.code = "";
        }
        return this.code;
    }

    public void setCode(String code) {
        if (code == null) {
            return;
        }
        this.code = code;
    }

    @Override
    public String toString() {
        // Prints the base description, not the code.
        return this.getDescription();
    }
}
