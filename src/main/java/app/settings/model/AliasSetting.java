package app.settings.model;

import app.contract.LabelHolder;

/** A function (type 100001): a named list of steps that call steps run by its id. */
public class AliasSetting extends ActionGroup implements LabelHolder {

    public static AliasSetting create(String name) {
        AliasSetting function = new AliasSetting();
        function.setName(name);
        function.initialize();
        return function;
    }

    @Override
    public int defaultActionType() {
        return 100001;
    }

    @Override
    public String getLabel() {
        return getName();
    }

    @Override
    public void setLabel(String label) {
        setName(label);
    }
}
