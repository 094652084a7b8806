// Stand-in for the Google Play Billing library (a billing service, not served by the registry): its acknowledge parameters, holding the token of the purchase to acknowledge.
package L0;

public final class a_2 {
    public String b;
}
