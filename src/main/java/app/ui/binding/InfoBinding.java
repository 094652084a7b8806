package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import bitmapholder.BitmapElement;

/**
 * The included photo card (AbstractCardBinding, layout agitotceyenxdbfxrvaunygfpq) under the name
 * the profile and filter forms give it: it shows the bitmap element its parent hands in.
 */
public abstract class InfoBinding extends AbstractCardBinding {

    public InfoBinding(DataBindingComponent component, View root, AppCompatImageView imageView, ConstraintLayout container,
                       MaterialButton primaryButton, MaterialButton secondaryButton) {
        super(component, root, imageView, container, primaryButton, secondaryButton);
    }

    /** The parent's name for the card's setStatus. */
    public final void setBitmap(BitmapElement bitmap) {
        setStatus(bitmap);
    }
}
