package imagefilter2;

/** The text search options a script's pattern library shares between its lookups. */
public final class MatchState extends ShapeOptions {
}
