package app.model7;

import android.util.SparseArray;

import app.annotation.ParamLabel;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

/**
 * Only the six relational operators carry a symbol code. CONTAINS, STARTWITHS, ENDWITHS and REGEX
 * carry an empty code.
 */
public enum CompareOperator implements ValueProvider {

    @ParamLabel("EQUAL")
    EQUAL(0,"=="),
    @ParamLabel("NOTEQUAL")
    NOTEQUAL(1,"!="),
    @ParamLabel("GREATER")
    GREATER(2,">"),
    @ParamLabel("LESS")
    LESS(3,"<"),
    @ParamLabel("GREATEREQUAL")
    GREATEREQUAL(4,">="),
    @ParamLabel("LESSEQUAL")
    LESSEQUAL(5,"<="),
    @ParamLabel("CONS")
    CONTAINS(6,""),
    @ParamLabel("STWTH")
    STARTWITHS(7,""),
    @ParamLabel("EDWTH")
    ENDWITHS(8,""),
    @ParamLabel("REG")
    REGEX(9,""),



    ;


    private final int val;
    private final String code;



    CompareOperator(int val,String code){
        this.val = val;
        this.code = code;
    }

    private final static transient SparseArray<CompareOperator> map = AccessibilityHelper.buildValueMap(CompareOperator.class);


    /**
     * Returns null for any int outside 0 to 9.
     */
    public static CompareOperator fromVal(int val) {

        return map.get(val);
    }


    public String getCode() {
        return code;

    }

    @Override
    public int getVal(){
        return val;
    }
}
