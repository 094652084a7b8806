package targets;

/** Provides the value a request asks for. */
public interface ResultCallback {
    Object provide(Target request);
}
