package app.edit;

import app.insertion.SnippetContext;

/**
 * Where a script editor sends the place being edited: the snippets that fit the context are
 * offered there and inserted through the context's editor.
 */
public interface EditDispatcher {
    void dispatch(SnippetContext request);
}
