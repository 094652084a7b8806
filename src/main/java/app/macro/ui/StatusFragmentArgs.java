package app.macro.ui;

import java.util.HashMap;

/**
 * The status popup's arguments, read from its bundle into arguments by StatusFragment under the keys
 * that PopupStatusAction writes: id, macroId, serviceType, requireImageDetection and requireTexRec.
 * The getters hand them on in that order to the status view model's fields.
 */
public final class StatusFragmentArgs {
    public final HashMap arguments = new HashMap();

    /** The macro entry id. */
    public final int width() {
        return (Integer) arguments.get("id");
    }

    public final int orientation() {
        return (Integer) arguments.get("macroId");
    }

    public final int height() {
        return (Integer) arguments.get("serviceType");
    }

    public final boolean gridEnabled() {
        return (Boolean) arguments.get("requireImageDetection");
    }

    public final boolean hasPermission() {
        return (Boolean) arguments.get("requireTexRec");
    }
}
