package app.capture.listener;

import app.api2.SessionApi;
import holder.ConfigBundle;

/** A presenter of the edit session: given the session's settings, its session, and told when it turns itself off. */
public interface SessionListener {
    void applyResult(ConfigBundle config);

    SessionApi navigator();

    void applyAutoOff();
}
