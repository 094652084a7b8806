package app.check;

/**
 * The second form of the integrity check the graph hands the play overlay. Like IntegrityChecker,
 * its reference values stay hidden and no member of it is called, so only the type is written.
 */
public final class IntegrityCheckVariant {
}
