/*
 * Contract for objects holding a text string that can be set and read.
 */
package app.contract;

public interface TextHolder {
    void setText(String text);
    String getText();

}
