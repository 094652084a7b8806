package row;

/**
 * The model a list's rows come from, as a selection helper hands it to the list adapter: its
 * descriptor keys the field each previewed row is bound to.
 */
public interface RowSource {
    Object getDescriptor();
}
