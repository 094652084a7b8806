// Stand-in for the Google Play Billing library (a billing service, not served by the registry): its consume parameters, holding the token of the purchase to consume.
package D1;

public final class CacheClock {
    public final int kind;
    public final boolean flag;
    public String token;

    public CacheClock(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
