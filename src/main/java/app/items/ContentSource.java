package app.items;

/** The source of a note's content that ExpiringContentViewModel is built with. */
public interface ContentSource {
}
