package app.scanconfig;

/** The options a text recognition session is made with (ObjectHelper.newCallTask). */
public interface SessionConfig {
    /** The name the session's events are logged under. */
    String a();
}
