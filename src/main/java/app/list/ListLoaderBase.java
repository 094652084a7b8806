package app.list;

/**
 * An editor snippets write into. A snippet's text goes to the editor's place {@code line}: a text
 * editor appends it there, other editors insert it. getEntry reads what the editor keeps under a
 * key, such as the action being edited.
 */
public abstract class ListLoaderBase {

    public abstract void appendSnippet(int line, String text);

    public abstract void insertSnippet(int line, String text);

    public abstract Object getEntry(int key);
}
