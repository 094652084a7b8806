package targets;

/** What a holder is asked for; a holder that keeps one value gives it whatever is asked. */
public interface Target {
}
