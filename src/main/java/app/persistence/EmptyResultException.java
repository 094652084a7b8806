package app.persistence;

/**
 * Thrown when a query that must return a row (a Single) finds none.
 */
public final class EmptyResultException extends RuntimeException {
    public EmptyResultException(String message) {
        super(message);
    }
}
