package app.exec;

import app.factory.LoaderFactory;

/**
 * Another name for {@link app.screen.ScreenContext}: the overlay screens' event channel, as the
 * graph hands it to their presenters (which take it under that name or {@link LoaderFactory}).
 */
public class Executor extends LoaderFactory {
}
