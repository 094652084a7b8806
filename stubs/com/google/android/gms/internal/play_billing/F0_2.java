// Stand-in for the Google Play Billing library (a billing service, not served by the registry): its logger.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.a_2;

public final class F0_2 {
    private F0_2() {
    }

    /** The billing result a store activity's result intent carries; a missing one is an error (6). */
    public static a_2 c(Intent intent, String tag) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            f(tag, "No result extras from the store activity.");
            return new a_2(6, "An internal error occurred.");
        }
        return new a_2(extras.getInt("RESPONSE_CODE", 6), extras.getString("DEBUG_MESSAGE", ""));
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
