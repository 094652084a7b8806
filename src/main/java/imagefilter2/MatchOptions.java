package imagefilter2;

/** Options of a template or colour match: the search options and the match method's code. */
public class MatchOptions extends SearchOptions {
    public int method;
}
