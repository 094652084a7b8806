/*
 * Pairs each action constant with a fixed integer code; getVal exposes the code and fromVal maps a
 * code back through a shared lookup table.
 */
package app.model7;

import android.util.SparseArray;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum CloudAction implements ValueProvider {


    MACRO_UPLOAD(0),
    MACRO_BACKUP(1),
    MACRO_TRANSFER(2),
    MACRO_TRANSFER_REVIEW(3),
    MACRO_REVIEW(4),
    DEVELOPER_PROFILE(100),
    ;

    CloudAction(int val) {
        this.val = val;
    }

    private final int val;
    private final static transient SparseArray<CloudAction> map = AccessibilityHelper.buildValueMap(CloudAction.class);

    public static CloudAction fromVal(int val) {
        // Yields null for a code with no table entry, as SparseArray.get does for missing keys.
        return map.get(val);
    }

    @Override
    public int getVal() {
        return this.val;
    }
}
