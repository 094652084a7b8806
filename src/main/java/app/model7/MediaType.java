/*
 * Lists media kinds image, record and color with codes 0 to 2; fromVal maps a code to its kind
 * through a table built once per class.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum MediaType implements ValueProvider {


    @SerializedName("IMAGE")
    IMAGE(0),
    @SerializedName("RECORD")
    RECORD(1),
    @SerializedName("COLOR")
    COLOR(2),

    ;




    MediaType(int val){
        this.val = val;
    }

    private final int val;
    private final static transient SparseArray<MediaType> map = AccessibilityHelper.buildValueMap(MediaType.class);

    public static MediaType fromVal(int val){
        // An unknown code gives null rather than an exception.
        return map.get(val);
    }
    @Override
    public int getVal() {
        return this.val;
    }

}
