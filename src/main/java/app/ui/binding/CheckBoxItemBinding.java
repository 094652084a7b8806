/*
 * Abstract data-binding holder for one check-box row. It keeps the AppCompatCheckBox and the
 * nested AbstractListBinding passed to its constructor, and holds the ImageItemHolder bound to the
 * row in a public field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.ImageItemHolder;

public abstract class CheckBoxItemBinding extends ViewDataBinding {
    public ImageItemHolder item;
    public final AppCompatCheckBox checkBox;
    public final AbstractListBinding subItem;

    public CheckBoxItemBinding(DataBindingComponent dataBindingComponent,
                               View view,
                               AppCompatCheckBox appCompatCheckBox,
                               AbstractListBinding glowModel) {
        super(2, view, dataBindingComponent);
        this.checkBox = appCompatCheckBox;
        this.subItem = glowModel;
    }
}
