package app.editor;

import app.list.ListLoaderBase;

/**
 * The kind of editor that holds plain script text; snippets are appended to it.
 */
public abstract class TextEditor extends ListLoaderBase {
}
