package common;

/**
 * A billing flow or product query that drops its screen references and its listener when the
 * screen goes away.
 */
public interface Resettable {
    void reset();
}
