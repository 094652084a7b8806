package app.ui2;

/**
 * The dispatcher the playback search controller keeps beside its session (app.sync.SearchController
 * through app.screen2.SettingsFragment). The graph hands it in; the code calls no member of it, so
 * only the type is written.
 */
public final class CachingResultDispatcher {
}
