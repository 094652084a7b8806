// Stand-in for the Google Play Billing library (a billing service, not served by the registry): the builder of a billing log entry.
package com.google.android.gms.internal.play_billing;

public final class u3_2 {
    /** The entry being built; it is copied before a change once it was handed out by i(). */
    public v3_2 i = new v3_2();
    private boolean built;

    public u3_2 m(n3_2 info) {
        l();
        i.clientInfo = info;
        return this;
    }

    public void l() {
        if (built) {
            v3_2 copy = new v3_2();
            copy.clientInfo = i.clientInfo;
            copy.event = i.event;
            i = copy;
            built = false;
        }
    }

    public v3_2 i() {
        built = true;
        return i;
    }
}
