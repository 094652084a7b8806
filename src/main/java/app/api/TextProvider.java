/*
 * Declares reading a text and formatting a given input string.
 */
package app.api;

public interface TextProvider {

  String getText();

  String formatText(String input);
}
