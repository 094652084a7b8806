/*
 * Lists forum categories with codes 1, 2, 4 and 8, and from maps a code back to its category
 * through a shared table.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum ForumCategory implements ValueProvider {

    @SerializedName("GENERAL")
    GENERAL(1),
    @SerializedName("PSA")
    PSA(2),
    @SerializedName("RELEASE_NOTE")
    RELEASE_NOTE(4),
    @SerializedName("OFF_TOPIC")
    OFF_TOPIC(8),

    ;


    ForumCategory(int val) {
        this.val = val;
    }

    private final transient int val;
    private final static transient SparseArray<ForumCategory> map = AccessibilityHelper.buildValueMap(ForumCategory.class);
    public static ForumCategory from(int val) {
        return map.get(val);
    }

    @Override
    public int getVal() {
        return this.val;
    }

}
