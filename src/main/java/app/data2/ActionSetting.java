package app.data2;

/**
 * The app action a step starts: a mode, the action and its parameter (a package name).
 */
public class ActionSetting {
    private int mode;
    private String action;
    private String parameter;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    /** The app's package name, as the step list shows it. */
    public String getName() {
        return parameter;
    }

    /**
     * A copy, as the step's settings screen gets it to edit: the step takes the edit back field by
     * field (ResultApplyAction kind 0).
     */
    public ActionSetting getValue() {
        ActionSetting copy = new ActionSetting();
        copy.mode = mode;
        copy.action = action;
        copy.parameter = parameter;
        return copy;
    }

    public int getKind() {
        return mode;
    }

    /** What is started in the app, shown after the package name in kind 1. */
    public String getDetail() {
        return action;
    }
}
