package app.data;

/** Work a DelayedRunner runs when its delay is up (a Job: RxJava's Action, allowed to throw). */
public interface DataSource extends app.util4.Job {
}
