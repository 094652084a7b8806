// Stand-in for the Google Play Billing library (a billing service, not served by the registry): one kind of billing log event.
package com.google.android.gms.internal.play_billing;

public final class b3_2 {
    public int code;
    public String message;

    @Override
    public String toString() {
        return "b3_2(" + code + ", " + message + ")";
    }
}
