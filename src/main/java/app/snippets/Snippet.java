/*
 * Contract: test applicability on a context, insert into it, expose id and title.
 */
package app.snippets;

import app.insertion.SnippetContext;

public interface Snippet {

    boolean isApplicable(SnippetContext context);

    void insert(SnippetContext context);

    int getId();

    String getTitle();
}
