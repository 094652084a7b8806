package adapter;

/**
 * The item adapter's colour matcher: the capture callbacks implement it, comparing two colours
 * under one of the distance modes and a radius.
 */
public final class ItemAdapter {
    private ItemAdapter() {
    }

    public interface Matcher2 {
        boolean isWithin(int color, int expected, int mode, double radius);
    }
}
