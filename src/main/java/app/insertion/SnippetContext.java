package app.insertion;

import app.attributes.ClassDescriptor;
import app.list.ListLoaderBase;

import java.util.Set;

/**
 * Where a snippet is offered and inserted: the editor and its place, the kind of what stands
 * there, the class of the value at hand and the flags the place carries.
 */
public final class SnippetContext {
    public final ListLoaderBase editor;
    public final int line;
    public final int kind;
    public final ClassDescriptor descriptor;
    public final Set<Integer> flags;

    public SnippetContext(ListLoaderBase editor, int line, int kind, ClassDescriptor descriptor, Set<Integer> flags) {
        this.editor = editor;
        this.line = line;
        this.kind = kind;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    public final boolean hasFlag(int flag) {
        return flags.contains(flag);
    }
}
