package app.factory;

/** The factory switch class (ActionDispatcher) under the name the detail screens build it by. */
public final class SessionUpdateHandler extends ActionDispatcher {
    public SessionUpdateHandler(int kind, Object target) {
        super(kind, target);
    }
}
