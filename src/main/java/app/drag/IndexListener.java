/*
 * Declares one callback, onIndexSelected, that receives an int index.
 */
package app.drag;

public interface IndexListener {
    void onIndexSelected(int index);
}
