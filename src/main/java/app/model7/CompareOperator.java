/*
 * Defines comparison operators, each carrying an integer code, an operator symbol and a Gson name;
 * fromVal decodes a stored code and getCode gives the symbol.
 */
package app.model7;

import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import app.valueapi.ValueProvider;

import view.AccessibilityHelper;

public enum CompareOperator implements ValueProvider {

    @SerializedName("EQUAL")
    EQUAL(0,"=="),
    @SerializedName("NOTEQUAL")
    NOTEQUAL(1,"!="),
    @SerializedName("GREATER")
    GREATER(2,">"),
    @SerializedName("LESS")
    LESS(3,"<"),
    @SerializedName("GREATEREQUAL")
    GREATEREQUAL(4,">="),
    @SerializedName("LESSEQUAL")
    LESSEQUAL(5,"<="),
    /**
     * The four text-matching constants from here on get no symbol, and their Gson names are
     * shortened forms rather than the constant names.
     */
    @SerializedName("CONS")
    CONTAINS(6,""),
    @SerializedName("STWTH")
    STARTWITHS(7,""),
    @SerializedName("EDWTH")
    ENDWITHS(8,""),
    @SerializedName("REG")
    REGEX(9,""),



    ;


    private final int val;
    private final String code;



    CompareOperator(int val,String code){
        this.val = val;
        this.code = code;
    }

    /**
     * Enum static fields initialize after every constant is built, so the helper sees all ten
     * constants.
     */
    private final static transient SparseArray<CompareOperator> map = AccessibilityHelper.buildValueMap(CompareOperator.class);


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
