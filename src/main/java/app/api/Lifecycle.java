/*
 * Declares a start and cancel pair; LoaderCallbacks and TaskHandle both extend it.
 */
package app.api;

public interface Lifecycle {
  void start();

  void cancel();
}
