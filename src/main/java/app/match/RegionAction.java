/*
 * Extends the point action with a change-size flag and width and height strings, and reports
 * LocatorType.REGION in place of POINT.
 */
package app.match;

import app.model7.LocatorType;
import com.google.gson.annotations.SerializedName;

public final class RegionAction extends PointAction {
    @SerializedName("ChangeSize")
    private boolean changeSize;

    @SerializedName("Width")
    private String width;

    @SerializedName("Height")
    private String height;

    @Override
    public LocatorType getType() {
        return LocatorType.REGION;
    }

    public boolean isChangeSize() {
        return this.changeSize;
    }

    public String getHeight() {
        // An unset width or height reads as an empty string without being stored; the setters
        // ignore null, so a set size can be changed but not cleared.
        String value = this.height;
        if (value == null) {
            value = "";
        }

        return value;
    }

    public String getWidth() {
        String value = this.width;
        if (value == null) {
            value = "";
        }

        return value;
    }

    @Override
    public RegionAction copy() {
        // Overrides the parent copy with a fresh RegionAction, so size and offset values start at
        // their defaults.
        return new RegionAction();
    }


    public void setHeight(String str) {
        if (str == null) {
            return;
        }
        this.height = str;
    }

    public void setChangeSize(boolean flag) {
        this.changeSize = flag;
    }

    public void setWidth(String str) {
        if (str == null) {
            return;
        }
        this.width = str;
    }
}
