package app.core;

import app.capture.listener.ColorController;

import java.util.List;

/**
 * The callbacks built as {@code new MultiCallback(owner, kind, payload)}; kind picks the case.
 * Kind 1 is a request list's change listener (RequestSender.requestList): a list the presenter
 * (payload) replaced shows in its chooser and is handed on to the caller's list callback (owner),
 * if any. Kind 5 is the element type snippet's pick (ElementTypeSelector, the snippet context as
 * payload): the picked element's label goes into the editor at the context's line, as the
 * expression snippet's pick does. The other kinds
 * (the chip row and capture snippets) are not known from their callers and throw.
 * As a playlist row's listener (ActionMenuFactory.createIcon, which nothing calls) no kind is known.
 */
public final class MultiCallback implements ColorController.ResetListener, ColorController.ItemListener, app.api2.ResultListener {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public MultiCallback(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void resetState(List items, boolean enabled) {
        if (kind == 1) {
            // The request list's chooser shows the list the presenter set; an owner, where one is given, hears of it.
            ((app.capture2.ListPresenter) payload).registry.show();
            if (owner != null) {
                ((ColorController.ListChangeListener) owner).onListChanged(items, enabled);
            }
            return;
        }
        throw new IllegalStateException("No list callback " + kind);
    }

    @Override
    public final void onItemSelected(int index, Object item) {
        if (kind == 5) {
            if (item instanceof app.attributes.LabelItem) {
                app.insertion.SnippetContext request = (app.insertion.SnippetContext) payload;
                app.snippets.BaseSnippet.insertText(request.editor, request.line, ((app.attributes.LabelItem) item).text);
            }
            return;
        }
        throw new IllegalStateException("No item callback " + kind);
    }

    @Override
    public final void onResult(app.model3.RowItem item) {
        throw new IllegalStateException("No row callback " + kind);
    }
}
