package app.exec;

import app.screen.ScreenContext;

/** Another name for {@link ScreenContext}: the overlay screens' event channel, as the graph hands it to their presenters. */
public class Executor extends ScreenContext {
}
