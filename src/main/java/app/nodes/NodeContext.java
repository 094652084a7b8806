/*
 * Holds a device info registry and a capture listener together as one object whose two references
 * cannot be reassigned.
 */
package app.nodes;

import app.capture.listener.CaptureListener;
import app.data.DeviceInfo;

public final class NodeContext {
    public final DeviceInfo registry;
    public final CaptureListener resolver;

    public NodeContext(DeviceInfo registry, CaptureListener resolver) {
        this.registry = registry;
        this.resolver = resolver;
    }
}
