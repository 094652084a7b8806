package app.listitem;

/**
 * What a list row carries on its view (tag id attr_tag) for the grouped decoration and the list
 * factories: its place in its group and its pinned and hidden state.
 */
public class ItemTag {
    /** First and last row of its group. */
    public boolean first;
    public boolean last;
    /** Nesting depth; 0 at the top. */
    public int level;
    /** Rows of the nested block and this row's index in it. */
    public int count;
    public int index;
    /** The group goes on past this row. */
    public boolean continued;
    /** A shorter divider bend. */
    public boolean compact;
    /** Branch lines drawn up and down from the bend. */
    public boolean rightUp;
    public boolean rightDown;
    /** One bit a nesting level whose line runs past this row. */
    public long mask;
    public boolean pinned;
    public boolean hidden;
}
