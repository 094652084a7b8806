package targets;

/** A request for the value a ResultCallback provides. */
public interface Target {
}
