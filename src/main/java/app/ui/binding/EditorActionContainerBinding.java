package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.detail.DocumentScreen;

/**
 * The included field block (qsjsyghycjolcgvgxjtynsutbmgicniioglpxhhtoj) of the button field,
 * bound to the document screen its parent shows. The dialog layout (118) includes the same block as its
 * {@link ListContainerBinding3}.
 */
public abstract class EditorActionContainerBinding extends ListContainerBinding3 {
    public DocumentScreen model;

    public EditorActionContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public abstract void bindModel(DocumentScreen model);
}
