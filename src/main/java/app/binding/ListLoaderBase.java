package app.binding;

/**
 * Reads and writes the fields of one model by field id: what an editor form's field is bound
 * through (a FieldSpec's binding). Values are read as objects and written as the text the field
 * holds. The int the subclasses pass tells the compiled lambda kinds apart and is kept as given.
 */
public abstract class ListLoaderBase {
    public final int arity;

    public ListLoaderBase(int arity) {
        this.arity = arity;
    }

    public abstract Object getValue(int id);

    public abstract void setValue(int id, String text);
}
