// Stand-in for the Google Play Billing library (a billing service, not served by the registry): the client description every billing log entry carries.
package com.google.android.gms.internal.play_billing;

public final class n3_2 {
    public String packageName;
    public String version;
}
