package inject;

/**
 * Supplies a value of the component graph each time get() is called; whether it is new or shared is
 * the provider's choice (Memo.wrap makes it shared).
 */
public interface ValueProvider<T> {

    T get();

}
