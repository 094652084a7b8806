package imagefilter2;

/**
 * The settings a macro file was recorded with, which FlowUtils.applyFileSettings hands to the
 * run: its path, the screen size it was recorded on (x by y) and its scale, and the run flags and
 * line range the interpreter's stats take over.
 */
public final class Provider12 {
    public String path;
    public int x;
    public int y;
    public double scale;
    public int endLine;
    public boolean active;
    public boolean sampled;
    public int startColumn;
    public int endColumn;
}
