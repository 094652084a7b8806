package app.ui.binding;

import android.view.View;

import app.detail.DocumentScreen;

/**
 * The included field block (qsjsyghycjolcgvgxjtynsutbmgicniioglpxhhtoj) of the button field,
 * bound to the document screen its parent shows.
 */
public abstract class EditorActionContainerBinding extends PlainBinding {
    public DocumentScreen model;

    public EditorActionContainerBinding(Z.e_2 bindingComponent, View root) {
        super(0, root, bindingComponent);
    }

    public abstract void bindModel(DocumentScreen model);

    /** The variable goes to the subclass's T, which binds it. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return T(variableId, value);
    }
}
