/*
 * Contract for objects carrying a string label that can be read and replaced.
 */
package app.contract;

public interface LabelHolder {

    String getLabel(); void setLabel(String label);
}
