package app.data2;

/**
 * A two-way setting: state 0 or 1.
 */
public class BinarySetting {
    private int state;

    public int getState() {
        return state;
    }

    public boolean isEnabled() {
        return state != 0;
    }

    public void setBinaryIndex(Integer state) {
        this.state = state;
    }
}
