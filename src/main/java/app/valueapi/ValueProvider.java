/*
 * Single-method interface through which implementers report one int value.
 */
package app.valueapi;

public interface ValueProvider {

    int getVal();

}
