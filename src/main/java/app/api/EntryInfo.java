/*
 * Declares a read-only entry with an id, a title, a path and a description.
 */
package app.api;

public interface EntryInfo {

  int getId();

  String getTitle();

  String getPath();

  String getDescription();
}
