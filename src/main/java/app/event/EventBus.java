package app.event;

import app.screen.ErrorView;

/**
 * The channel the list presenters of app/core take as their first argument and hand on to their
 * base as its ErrorView: the same dialogs, messages and codes, under the name those presenters use.
 */
public class EventBus extends ErrorView {
}
