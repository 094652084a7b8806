package app.match;

import app.annotation.ParamLabel;

public final class ParamValue {
    @ParamLabel("Param")
    private String param;

    /**
     * Never returns null; an unset value is stored as an empty string.
     */
    public String getParam() {
        if (param == null) {
            param = "";
        }

        return param;
    }

    public void setParam(String str) {
        if (str == null) {
            return;
        }

        this.param = str;
    }
}
