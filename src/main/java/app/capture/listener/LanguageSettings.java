/*
 * Reads a language, a region and a name, each as a String.
 */
package app.capture.listener;

public interface LanguageSettings {

    String getLanguage();

    String getRegion();

    String getName();

}
