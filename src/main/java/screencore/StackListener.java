package screencore;

/** Told by the overlay's screen stack each time the screens it shows change. */
public interface StackListener {
    void onChanged();
}
