/*
 * A scope whose variables live in a replaceable Object-keyed map; reads and writes receive the
 * interpreter, a location token and a record name.
 */
package app.parse.core;

import java.util.Map;

public interface Scope2 {
    Map<Object, Object> getVariables();

    void setVariables(Map<Object, Object> table);

    Object getValue(Interpreter interpreter, Token location, Object key, String recordName);

    Object setValue(Interpreter interpreter, Token location, Object key, String recordName);
}
