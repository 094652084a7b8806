/*
 * Makes a node's span; applySpan skips a null result and unpacks an array result.
 */
package app.markdown;

import app.capture.MapHolder;

public interface SpanFactory {
    
    Object create(RenderConfig c, MapHolder state);
}
