/*
 * Lists pin modes fixed, dynamic and sticky with codes 0 to 2 and matching Gson names; from
 * decodes a stored code.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum PinMode implements ValueProvider {

    @SerializedName("FIXED")
    FIXED(0),

    @SerializedName("DYNAMIC")
    DYNAMIC(1),

    @SerializedName("STICKY")
    STICKY(2),

    ;

    private transient int val;
    /**
     * Filled once at class load, after all three constants exist.
     */
    private static transient SparseArray<PinMode> map = AccessibilityHelper.buildValueMap(PinMode.class);
    PinMode(int val){
        this.val = val;
    }


    public static PinMode from(int val){return map.get(val);}

    @Override
    public int getVal() {
        return val;
    }



}
