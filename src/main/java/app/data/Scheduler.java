package app.data;

/** The work the search throttle (app.sync.SearchController) runs when its delay is up. */
public interface Scheduler extends DataSource {
}
