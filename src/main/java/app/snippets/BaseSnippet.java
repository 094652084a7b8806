/*
 * Common base for snippets: stores the device info and resolves the display title by looking up
 * the subclass's resource id in its resources.
 */
package app.snippets;

import app.data.DeviceInfo;

import app.list.ListLoaderBase;

import app.editor.TextEditor;

public abstract class BaseSnippet implements Snippet {

    public final DeviceInfo context;

    public BaseSnippet(DeviceInfo ctx) {
        this.context = ctx;
    }

    /**
     * getTitle resolves this id; subclasses that override getTitle return it without using this
     * id.
     */
    public abstract int getTitleResId();

    // Text editors append the snippet, other editors insert it.
    public static void insertText(ListLoaderBase tracker, int line, String text) {

        if (tracker instanceof TextEditor) {
            tracker.appendSnippet(line, text);
        } else {
            tracker.insertSnippet(line, text);
        }
    }

    @Override
    public String getTitle() {
        return context.resources.getString(getTitleResId());
    }
}
