/*
 * Immutable holder for one String, fixed at construction.
 */
package app.query.builder;

public final class NamedValue {

    public final String value;

    public NamedValue(String value) {
        this.value = value;
    }

}
