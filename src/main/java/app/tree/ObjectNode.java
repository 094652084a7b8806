package app.tree;

import app.data2.StateSetting;

import app.model5.ValueCondition;

import app.annotation.ParamLabel;

public final class ObjectNode extends ValueCondition {

    @ParamLabel("eC")
    private StateSetting object;

    @Override
    public int defaultConditionType() {
        return 202;
    }

    /**
     * Created on first read, so callers never see null here.
     */
    public StateSetting getObject() {
        if (object == null) {
            object = new StateSetting();
        }

        return object;
    }

}
