package app.data.model;

/**
 * Common base of the server's paged list answers (the store's and the forum's lists).
 */
public class PagedResponse {
}
