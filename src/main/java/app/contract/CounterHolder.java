/*
 * Contract for objects exposing an integer count that can be read and set.
 */
package app.contract;

public interface CounterHolder {

    int getCount();
    void setCount(int count);

}
