package app.data;

/** app.util4.Job (work run on completion or on a scheduler) under the package some callers import it from; a DelayedRunner runs one. */
public interface Job extends DataSource {
}
