/*
 * Defines a scope condition with type code 300 whose duration setting, serialized under "tm", is
 * made on first access.
 */
package app.tree;

import app.data2.DurationSetting;

import app.model5.ScopeCondition;

import com.google.gson.annotations.SerializedName;

public final class TimerNode extends ScopeCondition {

    @SerializedName("tm")
    private DurationSetting timer;

    @Override
    public int defaultConditionType() {
        return 300;
    }

    public DurationSetting getTimer() {
        if (timer == null) {
            timer = new DurationSetting();
        }

        return timer;
    }

}
