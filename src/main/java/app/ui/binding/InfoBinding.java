package app.ui.binding;

import android.view.View;

import bitmapholder.BitmapElement;

/**
 * The included info block of the filter form: it shows the bitmap its parent hands in.
 */
public abstract class InfoBinding extends Z.k_2 {
    public BitmapElement bitmap;

    public InfoBinding(Z.e_2 bindingComponent, View root) {
        super(1, root, bindingComponent);
    }

    public abstract void setBitmap(BitmapElement bitmap);
}
