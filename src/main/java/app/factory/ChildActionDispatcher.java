package app.factory;

/** The factory switch class (ActionDispatcher) under the name the detail screens build it by. */
public final class ChildActionDispatcher extends ActionDispatcher {
    public ChildActionDispatcher(int kind, Object target) {
        super(kind, target);
    }
}
