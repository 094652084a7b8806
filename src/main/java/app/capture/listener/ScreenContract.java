package app.capture.listener;

import app.api2.SessionApi;

/** A presenter of the overlay's screens (edit mode, play mode): the session it drives. */
public interface ScreenContract {
    SessionApi navigator();
}
