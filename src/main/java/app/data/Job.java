package app.data;

/** app.util4.Job (work run on completion or on a scheduler) under the package some callers import it from. */
public interface Job extends app.util4.Job {
}
