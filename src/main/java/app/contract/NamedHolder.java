/*
 * Contract for objects with a name that can be set and read back.
 */
package app.contract;

public interface NamedHolder {

    void setName(String name);
    String getName();
}
