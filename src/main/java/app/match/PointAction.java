/*
 * Action that reports LocatorType.POINT and carries an offset flag with X and Y offsets kept as
 * strings; RegionAction builds on it.
 */
package app.match;

import app.model7.LocatorType;
import com.google.gson.annotations.SerializedName;

public class PointAction extends BaseAction {
    @SerializedName("Offset")
    private boolean offset;

    @SerializedName("OffsetX")
    private String offsetX;

    @SerializedName("OffsetY")
    private String offsetY;

    @Override
    public LocatorType getType() {
        return LocatorType.POINT;
    }

    public boolean isOffset() {
        return this.offset;
    }

    public String getOffsetX() {
        // Unset offsets read as an empty string while the field stays null, and the setters ignore
        // null.
        String value = this.offsetX;
        if (value == null) {
            value = "";
        }
        return value;
    }

    public String getOffsetY() {
        String value = this.offsetY;
        if (value == null) {
            value = "";
        }
        return value;
    }

    @Override
    public PointAction copy() {
        // Returns a new PointAction with default fields, so neither the offset values nor the id
        // are carried over.
        return new PointAction();
    }

    public void setOffset(boolean flag) {
        this.offset = flag;
    }

    public void setOffsetX(String str) {
        if (str == null) {
            return;
        }
        this.offsetX = str;
    }

    public void setOffsetY(String str) {
        if (str == null) {
            return;
        }
        this.offsetY = str;
    }
}
