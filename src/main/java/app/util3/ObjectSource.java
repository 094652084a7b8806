package app.util3;

/**
 * The type AppHelpers and DialogState are given out as; no line of the program calls a member
 * through it, so it names none.
 */
public interface ObjectSource {
}
