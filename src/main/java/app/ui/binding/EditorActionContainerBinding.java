package app.ui.binding;

import android.view.View;

import app.detail.DocumentScreen;

/**
 * The included field block (qsjsyghycjolcgvgxjtynsutbmgicniioglpxhhtoj) of the button field,
 * bound to the document screen its parent shows.
 */
public abstract class EditorActionContainerBinding extends Z.k_2 {
    public DocumentScreen model;

    public EditorActionContainerBinding(Z.e_2 bindingComponent, View root) {
        super(0, root, bindingComponent);
    }

    public abstract void bindModel(DocumentScreen model);
}
