/*
 * Holds one serialized Param string; an unset value reads as an empty string and is stored, and
 * setting null is ignored.
 */
package app.match;

import com.google.gson.annotations.SerializedName;

public final class ParamValue {
    @SerializedName("Param")
    private String param;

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
