package app.api;

/** Told each item event of a list or picker: the event's id (or position) and its item. */
public interface ApiListener {

    void onItemEvent(int id, Object item);
}
