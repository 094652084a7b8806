/*
 * Contract for objects that hand out a SpanRange through getNode.
 */
package app.contract;

import app.data2.SpanRange;

public interface NodeHolder {
    SpanRange getNode();
}
