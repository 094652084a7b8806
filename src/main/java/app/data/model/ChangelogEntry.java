package app.data.model;

/** The start of a changelog range (RangeProvider.getStartRange). */
public final class ChangelogEntry {
}
