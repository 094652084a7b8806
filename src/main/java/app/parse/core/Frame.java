/*
 * A scope giving access to its Environment, a replaceable StringTable state, and a push of
 * TypeBase scopes.
 */
package app.parse.core;

import app.billing.StringTable;

public interface Frame extends Scope2 {
    Environment getEnvironment();

    void setState(StringTable env);

    void push(TypeBase scope);

    StringTable getState();
}
