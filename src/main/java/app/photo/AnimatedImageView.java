/*
 * Shows an idle image that can be swapped for an animated drawable and back. The two-argument
 * constructor loads the animated drawable from a theme attribute and then records the drawable the
 * base view already holds as the idle one. setAnimating switches between the two, and
 * animationRunning keeps a repeated call from restarting or re-stopping the animation.
 */
package app.photo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

import nav.actions.AttrIds;

public class AnimatedImageView extends TouchImageView {
    public Drawable idleDrawable;
    public Drawable animatedDrawable;
    public boolean animating;
    public boolean animationRunning;

    public AnimatedImageView(Context context) {
        super(context);
    }

    public AnimatedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only index 0 of the obtained attributes is read. A missing or zero resource leaves
        // animatedDrawable null, so a later setAnimating(true) only records the flag.
        TypedArray attrArr = context.getTheme().obtainStyledAttributes(attrs, AttrIds.firstAttrs, 0, 0);
        int resId = attrArr.getResourceId(0, 0);
        if (resId != 0) {
            this.animatedDrawable = AppCompatResources.getDrawable(getContext(), resId);
        }
        attrArr.recycle();
        // Runs after super(context, attrs), so the image the layout set is already in place and is
        // captured as the idle drawable.
        captureIdleDrawable(context);
    }

    public final void setAnimating(boolean animating) {
        this.animating = animating;
        if (animating) {
            if (this.animationRunning) {
                return;
            }
            Drawable drawable = this.animatedDrawable;
            if (drawable != null) {
                setImageDrawable(drawable);
                Drawable current = this.animatedDrawable;
                if (current instanceof Animatable) {
                    ((Animatable) current).start();
                }
                this.animationRunning = true;
                return;
            }
            return;
        }
        if (this.animationRunning) {
            Drawable animated = this.animatedDrawable;
            if (animated != null && (animated instanceof Animatable)) {
                ((Animatable) animated).stop();
            }
            // Restores whatever captureIdleDrawable saved last. An image set while idle is not
            // kept here unless captureIdleDrawable is called again.
            setImageDrawable(this.idleDrawable);
            this.animationRunning = false;
        }
    }

    public void captureIdleDrawable(Context context) {
        this.idleDrawable = getDrawable();
    }
}
