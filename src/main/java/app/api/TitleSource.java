/*
 * Declares one getter that supplies a title string.
 */
package app.api;

public interface TitleSource {

  String getTitle();
}
