/*
 * Callback pair that a caller invokes on confirmation or cancellation.
 */
package app.callbacks;

public interface ActionHandler {
    void onConfirm();
    void onCancel();
}
