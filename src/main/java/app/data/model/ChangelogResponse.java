package app.data.model;

/** The end of a changelog range (RangeProvider.getEndRange). */
public final class ChangelogResponse {
}
