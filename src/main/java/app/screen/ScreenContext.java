package app.screen;

/**
 * The event channel handed to the editor screens' view models; the same channel as ErrorView,
 * under the name those view models take.
 */
public class ScreenContext extends ErrorView {
}
