package state;

/** What a menu row stands for: clicking the row triggers it (ClickableStateItem, once). */
public interface ItemState {
    void trigger();
}
