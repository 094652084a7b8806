package app.capture.listener;

/** A queued action under the name a flush handler gives it (ActionQueue runs its flush). */
public interface FlushListener extends Action {
}
