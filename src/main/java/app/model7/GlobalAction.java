/*
 * Lists global actions with codes 0 to 17, from BACK at 0 through PASTE at 17, each with a Gson
 * name; from decodes a stored code back to its constant.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum GlobalAction implements ValueProvider {

    @SerializedName("BACK")
    BACK(0),
    @SerializedName("HOME")
    HOME(1),
    @SerializedName("RECENT")
    RECENT(2),
    @SerializedName("NOTI")
    NOTI(3),
    @SerializedName("LOCKSCREEN")
    LOCKSCREEN(4),
    @SerializedName("POWERDIALOG")
    POWERDIALOG(5),
    @SerializedName("QUICKSETTING")
    QUICKSETTING(6),
    @SerializedName("SCREENSHOT")
    SCREENSHOT(7),
    @SerializedName("SOUND")
    SOUND(8),
    /**
     * Gson uses the short name here, so JSON holds that string while code refers to OPENAPP.
     */
    @SerializedName("OPAPP")
    OPENAPP(9),



    /**
     * Codes continue at 10 with no gap, so every code from 0 to 17 has exactly one constant.
     */
    @SerializedName("TOAST")
    TOAST(10),
    @SerializedName("ALERT")
    ALERT(11),
    @SerializedName("LOG")
    LOG(12),
    @SerializedName("ERROR")
    ERROR(13),
    @SerializedName("PAUSE")
    PAUSE(14),
    @SerializedName("STOP")
    STOP(15),
    @SerializedName("COPY")
    COPY(16),
    @SerializedName("PASTE")
    PASTE(17),


    ;


    GlobalAction(int val) {
        this.val = val;
    }

    private final transient int val;
    private final static transient SparseArray<GlobalAction> map = AccessibilityHelper.buildValueMap(GlobalAction.class);
    public static GlobalAction from(int val) {
        return map.get(val);
    }


    @Override
    public int getVal() {
        return this.val;
    }
}
