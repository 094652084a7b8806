/*
 * A delayed action whose default wait range reaches 2000 instead of 1000, because DelayedAction
 * builds that range from getDelay.
 */
package app.model5;

public abstract class SlowAction extends DelayedAction {

    @Override
    public int getDelay() {
        return 2000;
    }
}
