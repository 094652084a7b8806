package app.screen2;

import app.api2.PlaybackApi;
import app.parse.core.Interpreter;
import app.ui2.CachingResultDispatcher;
import session.SessionController;

/**
 * The base of the playback search controller (app.sync.SearchController): a session controller
 * over the interpreter (lookups, run control, clean-up on prepare) that also keeps the playback
 * navigator it resolves records through and the dispatcher that caches its results.
 */
public abstract class SettingsFragment extends SessionController {
    /** The same interpreter as source; the search callback sets the scheduler's name through it. */
    public final Interpreter interpreter;
    public final CachingResultDispatcher dispatcher;
    public final PlaybackApi navigator;

    public SettingsFragment(Interpreter interpreter, CachingResultDispatcher dispatcher, PlaybackApi navigator) {
        super(interpreter);
        this.interpreter = interpreter;
        this.dispatcher = dispatcher;
        this.navigator = navigator;
    }
}
