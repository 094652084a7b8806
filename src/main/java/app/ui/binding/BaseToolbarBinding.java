/*
 * Binding for the toolbar included by the image form. It exposes the linear container and gets its
 * ImageFormScreen from ItemFormBinding2, which calls bindModel whenever the outer model changes.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import app.detail.ImageFormScreen;
import databinding.BindingBase;

public abstract class BaseToolbarBinding extends BindingBase {
    public final LinearLayoutCompat container;
    public ImageFormScreen model;

    public abstract void bindModel(ImageFormScreen model);

    public BaseToolbarBinding(DataBindingComponent component, View root, LinearLayoutCompat container) {
        super(1, root, component);
        this.container = container;
    }

}
