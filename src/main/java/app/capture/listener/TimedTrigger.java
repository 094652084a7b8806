/*
 * Triggered at a long time, and asked whether it is due at a given time.
 */
package app.capture.listener;

public interface TimedTrigger {
  void trigger(long time);
  boolean isDue(long time);
}
