/*
 * Defines a condition with type code 420 holding a program-counter factor under "pc".
 */
package app.tree;

import app.data2.FactorValue;

import app.model5.Condition;

import com.google.gson.annotations.SerializedName;

public final class ProgramCounterNode extends Condition {

    @SerializedName("pc")
    private FactorValue programCounter;

    @Override
    public int defaultConditionType() {
        return 420;
    }

    public FactorValue getProgramCounter() {
        // The default comes from FactorValue.createDefault() and is kept for later calls.
        if (programCounter == null) {
            programCounter = FactorValue.createDefault();
        }

        return programCounter;
    }

}
