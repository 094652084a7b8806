/*
 * Similarity condition with two more serialized settings, an expression state and a
 * rectangle/point pair. Each is built on first access when absent, so JSON lacking them still
 * yields non-null values. After a getter runs, the field is filled and Gson writes it on later
 * serialization.
 */
package app.model5;

import com.google.gson.annotations.SerializedName;
import app.data2.StateSetting;
import app.match.RectPointPair;

public abstract class ComplexCondition extends SimilarityCondition {

    @SerializedName("exStr")
    private StateSetting expressionString;

    @SerializedName("cCp")
    private RectPointPair checkProperty;

    

    public RectPointPair getCheckProperty() {
        if (checkProperty == null) {
            checkProperty = new RectPointPair();
        }
        return checkProperty;
    }

    public StateSetting getExpressionString() {
        if (expressionString == null) {
            this.expressionString = StateSetting.createDefault();
        }
        return expressionString;
    }



}
