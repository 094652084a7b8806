package errors;

import app.exec.Executor;

/**
 * The edit-mode service's event channel: where its overlay screens' view models ask for dialogs
 * and messages (the same channel as Executor, the overlay screens' name for it, under the name the service holds it by).
 */
public class ErrorPanel extends Executor {
}
