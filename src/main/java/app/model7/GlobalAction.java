package app.model7;

import android.util.SparseArray;

import app.annotation.ParamLabel;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

/**
 * Keyed by val 0 to 17 in declaration order, and OPENAPP is labeled "OPAPP". A new constant needs
 * its own unused number wherever it is placed.
 */
public enum GlobalAction implements ValueProvider {

    @ParamLabel("BACK")
    BACK(0),
    @ParamLabel("HOME")
    HOME(1),
    @ParamLabel("RECENT")
    RECENT(2),
    @ParamLabel("NOTI")
    NOTI(3),
    @ParamLabel("LOCKSCREEN")
    LOCKSCREEN(4),
    @ParamLabel("POWERDIALOG")
    POWERDIALOG(5),
    @ParamLabel("QUICKSETTING")
    QUICKSETTING(6),
    @ParamLabel("SCREENSHOT")
    SCREENSHOT(7),
    @ParamLabel("SOUND")
    SOUND(8),
    @ParamLabel("OPAPP")
    OPENAPP(9),



    @ParamLabel("TOAST")
    TOAST(10),
    @ParamLabel("ALERT")
    ALERT(11),
    @ParamLabel("LOG")
    LOG(12),
    @ParamLabel("ERROR")
    ERROR(13),
    @ParamLabel("PAUSE")
    PAUSE(14),
    @ParamLabel("STOP")
    STOP(15),
    @ParamLabel("COPY")
    COPY(16),
    @ParamLabel("PASTE")
    PASTE(17),


    ;


    GlobalAction(int val) {
        this.val = val;
    }

    /**
     * Marking this transient has no effect on Java serialization of enum constants, which is done
     * by name.
     */
    private final transient int val;
    private final static transient SparseArray<GlobalAction> map = AccessibilityHelper.buildValueMap(GlobalAction.class);
    /**
     * from(18), or any other unmapped int, returns null.
     */
    public static GlobalAction from(int val) {
        return map.get(val);
    }


    @Override
    public int getVal() {
        return this.val;
    }
}
