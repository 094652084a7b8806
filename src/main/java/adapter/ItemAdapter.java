package adapter;

/**
 * The item adapter's item listener: the capture callbacks implement it, told the position and the
 * value of an item event.
 */
public final class ItemAdapter {
    private ItemAdapter() {
    }

    public interface Matcher2 {
        void onItemEvent(int position, Object value);
    }
}
