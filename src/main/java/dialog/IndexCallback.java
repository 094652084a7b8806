package dialog;

/**
 * Only the new index is passed; the previous one is not.
 */
public interface IndexCallback {

    /**
     * A method to indicate that the index has changed
     *
     * @param index The new index
     */
    void onIndexChanged(int index);
}
