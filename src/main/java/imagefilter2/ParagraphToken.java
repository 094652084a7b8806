package imagefilter2;

import java.util.List;

/**
 * The wrap token of a step whose own code spans several lines (a script step). Besides the
 * step's range it keeps where each of its lines begins, so a position inside it names the line
 * of the step's code as well.
 */
public final class ParagraphToken extends WrapToken {
    /** The lines of the step's code in order; null while the markers are not resolved. */
    public List<LineMark> lines;

    public ParagraphToken(String text) {
        super(text);
    }

    /** The label with the line of the step's code that holds the position, e.g. "Script (line 2)". */
    @Override
    public String textAt(int line, int column) {
        String label = super.textAt(line, column);
        if (label == null || lines == null) {
            return label;
        }
        LineMark found = null;
        for (LineMark mark : lines) {
            if (mark.offset <= column) {
                found = mark;
            }
        }
        return found != null ? label + " (line " + found.line + ")" : label;
    }
}
