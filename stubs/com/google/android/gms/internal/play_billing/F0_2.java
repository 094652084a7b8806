// Stand-in for the Google Play Billing library (a billing service, not served by the registry): its logger.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class F0_2 {
    private F0_2() {
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
