package app.model7;

import android.util.SparseArray;

import app.annotation.ParamLabel;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

/**
 * Keyed by val 0 to 4. from(5), or a negative int, returns null rather than throwing.
 */
public enum StepType implements ValueProvider {

    @ParamLabel("GENERAL")
    GENERAL(0),

    @ParamLabel("ACTION")
    ACTION(1),

    @ParamLabel("SUCCESS")
    SUCCESS(2),

    @ParamLabel("FAIL")
    FAIL(3),

    @ParamLabel("LOOP")
    LOOP(4),

    ;

    private transient int val;
    private static transient SparseArray<StepType> map = AccessibilityHelper.buildValueMap(StepType.class);
    StepType(int val){
        this.val = val;
    }


    public static StepType from(int val){return map.get(val);}

    @Override
    public int getVal() {
        return val;
    }

}
