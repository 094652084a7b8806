package app.model8;

import app.action.Action;
import app.annotation.SerialField;

import java.util.List;
import java.util.UUID;

/**
 * A named page of actions recorded at one screen size, played through the resource action whose
 * id it keeps. Pages are kept in a map under their key.
 */
public class GroupRecord extends BaseRecord {

    @SerialField(offset = 3, length = 1)
    private String name;

    @SerialField(offset = 4, length = 1)
    private String actionId;

    @SerialField(offset = 5, length = 1)
    private int width;

    @SerialField(offset = 6, length = 1)
    private int height;

    /** A new page of recorded actions, under a fresh key, at the screen size it was recorded at. */
    public static GroupRecord create(List<Action> actions, String name, int width, int height) {
        GroupRecord record = new GroupRecord();
        record.setId(UUID.randomUUID().toString());
        record.addAll(actions);
        record.name = name;
        record.width = width;
        record.height = height;
        return record;
    }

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
