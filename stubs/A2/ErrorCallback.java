// Stand-in for the Google Play Billing library (a billing service, not served by the registry): its pending-purchases parameters (which kinds of purchase may stay pending).
package A2;

public final class ErrorCallback {
    public final int kinds;

    public ErrorCallback(int kinds) {
        this.kinds = kinds;
    }
}
