/*
 * Mutable pair of long bounds, both zero until assigned.
 */
package app.ui2;

public final class LongRange {
    public long lower;
    public long upper;
}
