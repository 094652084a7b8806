package errors;

import app.screen.ErrorView;

/**
 * The play-mode service's event channel: where the playback overlay asks for dialogs and messages
 * (the same channel as ErrorView, under the name the service holds it by).
 */
public class ErrorPanelView extends ErrorView {
}
