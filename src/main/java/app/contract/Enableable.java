/*
 * Contract for objects whose enabled flag can be read and set.
 */
package app.contract;

public interface Enableable {

    boolean isEnabled();
    void setEnabled(boolean enabled);
}
