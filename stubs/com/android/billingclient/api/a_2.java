// Stand-in for the Google Play Billing library (a billing service, not served by the registry): the result of a billing call, a response code (0 is OK) and a message.
package com.android.billingclient.api;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
