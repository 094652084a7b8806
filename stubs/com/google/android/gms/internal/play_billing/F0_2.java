// Stand-in for the Google Play Billing library (a billing service, not served by the registry): its logger.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.a_2;

public final class F0_2 {
    private F0_2() {
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The billing result an activity's result intent carries ("RESPONSE_CODE", "DEBUG_MESSAGE"); no intent is an error. */
    public static a_2 c(Intent intent, String tag) {
        if (intent == null) {
            f(tag, "Got null intent!");
            return new a_2(6, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return new a_2(6, "An internal error occurred.");
        }
        Object code = extras.get("RESPONSE_CODE");
        return new a_2(code instanceof Integer ? (Integer) code : 6, extras.getString("DEBUG_MESSAGE", ""));
    }
}
