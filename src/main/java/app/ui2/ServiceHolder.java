/*
 * Immutable pair of the processor factory and device info, kept together.
 */
package app.ui2;

import app.data.DeviceInfo;
import app.loader2.ProcessorFactory;

public final class ServiceHolder {
    public final ProcessorFactory services;
    public final DeviceInfo sessionContext;

    public ServiceHolder(ProcessorFactory content, DeviceInfo data) {
        this.services = content;
        this.sessionContext = data;
    }
}
