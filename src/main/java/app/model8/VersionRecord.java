package app.model8;

import app.action.Action;
import app.action.ResourceAction;

/**
 * The macro's main action list (the part played first), under its format version. It is also the
 * image an image source hands out: ImageRecord is the same record under another name.
 */
public class VersionRecord extends BaseRecord {

    public static VersionRecord create(int version) {
        VersionRecord record = new VersionRecord();
        record.setVersion(version);
        return record;
    }

    /** Removes the given resource action, wherever it stands in the top-level list. */
    public boolean removeItem(ResourceAction item) {
        return remove((Action) item);
    }
}
