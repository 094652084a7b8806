/*
 * An image view that swaps in a spin drawable, starting it when it is animatable, while spin is
 * set, and returns to its initial drawable when spin is cleared. The spinning flag records whether
 * the spin drawable is on screen, so repeated calls do not restart or re-swap it.
 */
package com.obrimex.mobile.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;

import attrs.ViewAttrs;

public class SpinningImageView extends AppCompatImageView {
    public Drawable spinDrawable;
    public Drawable idleDrawable;
    public boolean spin;
    public boolean spinning;

    public SpinningImageView(Context context) {
        super(context);

        // Without attributes there is no spin drawable, so setSpin(true) records the flag but
        // changes nothing until one is set.
        idleDrawable = getDrawable();
    }

    public SpinningImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray sa =
                context.getTheme().obtainStyledAttributes(attrs, ViewAttrs.SPINNING_IMAGE_VIEW, 0, 0);

        spin = sa.getBoolean(0, false);

        int spinDrawableResId = sa.getResourceId(1, 0);
        if (spinDrawableResId != 0) {
            spinDrawable =
                    AppCompatResources.getDrawable(getContext(), spinDrawableResId);
        }

        sa.recycle();

        // The drawable from the layout becomes the idle image restored when spinning stops.
        idleDrawable = getDrawable();
        setSpin(spin);
    }

    /**
     * Setting a new drawable while spinning does not replace the one on screen.
     */
    public void setSpinDrawable(Drawable drawable) {
        spinDrawable = drawable;
    }

    public boolean getSpin() {
        return spin;
    }

    public void setSpin(boolean spin) {
        this.spin = spin;

        if (spin) {
            // With no spin drawable, spin becomes true while spinning stays false, and a later
            // false call changes nothing.
            if (!spinning && spinDrawable != null) {
                setImageDrawable(spinDrawable);
                if (spinDrawable instanceof Animatable) {
                    ((Animatable) spinDrawable).start();
                }
                spinning = true;
            }
        } else if (spinning) {
            if (spinDrawable != null && spinDrawable instanceof Animatable) {
                ((Animatable) spinDrawable).stop();
            }
            setImageDrawable(idleDrawable);
            spinning = false;
        }
    }
}
