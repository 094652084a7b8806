package app.event;

/**
 * A result a view model posts to its screens: the value, and the object that sent it. The screens
 * read the value as a tag ("EVT0") or a payload.
 */
public class ResultEvent<T> {
    public final Object source;
    public final T value;
    /** The value under the names its readers use. */
    public final T tag, payload;

    public ResultEvent(Object source, T value) {
        this.source = source;
        this.value = value;
        this.tag = value;
        this.payload = value;
    }
}
