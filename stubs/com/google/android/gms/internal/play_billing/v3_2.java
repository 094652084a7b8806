// Stand-in for the Google Play Billing library (a billing service, not served by the registry): one billing log entry: the client and one event.
package com.google.android.gms.internal.play_billing;

public final class v3_2 {
    public n3_2 clientInfo;
    public Object event;

    public static u3_2 y() {
        return new u3_2();
    }

    public static void s(v3_2 entry, b3_2 event) {
        entry.event = event;
    }

    public static void t(v3_2 entry, e3_2 event) {
        entry.event = event;
    }

    public static void u(v3_2 entry, i3_2 event) {
        entry.event = event;
    }

    public static void w(v3_2 entry, y3_2 event) {
        entry.event = event;
    }

    public static void x(v3_2 entry, z3_2 event) {
        entry.event = event;
    }

    public byte[] toByteArray() {
        return toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        String client = clientInfo == null ? "" : clientInfo.packageName + " " + clientInfo.version;
        return client + ": " + event;
    }
}
