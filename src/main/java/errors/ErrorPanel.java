package errors;

import app.screen.ScreenContext;

/**
 * The edit-mode service's event channel: where its overlay screens' view models ask for dialogs
 * and messages (the same channel as ScreenContext, under the name the service holds it by).
 */
public class ErrorPanel extends ScreenContext {
}
