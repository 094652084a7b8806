/*
 * Declares one feature with id 1 named "CLIENT_TELEMETRY" and a one-element array holding it,
 * built in the static initializer.
 */
package app.platform;

import app.common.Feature;

public final class TelemetryChannels {
    public static final Feature clientTelemetry;
    public static final Feature[] channels;

    static {
        clientTelemetry = new Feature(1L, "CLIENT_TELEMETRY");
        channels = new Feature[]{clientTelemetry};
    }
}
