package app.model8;

import com.google.gson.annotations.SerializedName;

/**
 * A named page of actions recorded at one screen size, played through the resource action whose
 * id it keeps. Pages are kept in a map under their key.
 */
public class GroupRecord extends BaseRecord {

    @SerializedName("name")
    private String name;

    @SerializedName("actionId")
    private String actionId;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    public String getName() {
        return name;
    }

    /** The key a page is stored under is its container id. */
    public String getKey() {
        return getContainerId();
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
