package app.factory;

import app.screen.ScreenContext;

/** Another name for {@link ScreenContext}, the overlay screens' event channel, as the capture presenter takes it. */
public class LoaderFactory extends ScreenContext {
}
