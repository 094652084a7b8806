// Stand-in for the Google Play Billing library (a billing service, not served by the registry): the results the client reports.
package com.android.billingclient.api;

public final class b_2 {
    public static final a_2 OK = new a_2(0, "");
    /** An empty product type. */
    public static final a_2 f = new a_2(5, "Invalid product type.");
    /** The client is not connected. */
    public static final a_2 k = new a_2(-1, "Service connection is disconnected.");
    /** No store answers this stand-in's purchase flows. */
    public static final a_2 UNAVAILABLE = new a_2(3, "Billing service unavailable on device.");

    private b_2() {
    }
}
