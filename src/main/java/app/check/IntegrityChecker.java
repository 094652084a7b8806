package app.check;

/**
 * The integrity check the graph hands the play overlay. The values it compares against are hidden
 * in the app and stay hidden: the code calls no member of it, so only the type is written here and
 * nothing in it can pass a check.
 */
public final class IntegrityChecker {
}
