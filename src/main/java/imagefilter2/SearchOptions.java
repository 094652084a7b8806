package imagefilter2;

/** Options of a colour search at a point or in a region: how long and how often to look. */
public class SearchOptions extends OptionsBase {
}
