package app.animation;

import android.content.res.Resources;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import view.MathHelper;
import view.TextFormatter;

public final class TransitionUtils {

    /**
     * One shared mutable instance. Any caller may overwrite its contents.
     */
    public static final RectF tempRect = new RectF();

    public static float interpolateClamped(float start, float end,
                                           float startInput, float endInput, float input, boolean allowOvershoot) {
        if (allowOvershoot && (input < 0 || input > 1)) {
            return lerp(start, end, input);
        } else if (input < startInput) {
            return start;
        } else if (input > endInput) {
            return end;
        } else {
            // Example: startInput 0.2, endInput 0.6, input 0.4 gives val 0.5. If startInput equals
            // endInput and input equals both, val is NaN.
            float val = (input - startInput) / (endInput - startInput);
            return lerp(start, end, val);
        }
    }

    public static int interpolateInt(float startInput, float endInput, float input,
                                     int start, int end) {
        if (input < startInput) {
            return start;
        } else if (input > endInput) {
            return end;
        } else {
            float val = (input - startInput) / (endInput - startInput);
            // The cast truncates toward zero.
            return (int) lerp(start, end, val);
        }
    }

    public static float lerp(float startX, float endX, float fraction) {
        return MathHelper.blend(endX, startX, fraction, startX);
    }

    /**
     * Finds the {@link View} with the given {@code viewId} from the parents hierarchy.
     *
     * @param view   The {@link View} instance to start the search for a
     *               suitable ancestor from.
     * @param viewId An {@code id} of the ancestor view to find.
     * @return A suitable ancestor view for the given one.
     */
    public static View findAncestorById(View view, int viewId) {
        // The resource name is resolved before the search so the exception can name it. This
        // throws Resources.NotFoundException for an id with no resource.
        final Resources resources = view.getResources();
        final String viewName = resources.getResourceName(viewId);
        // The search includes view itself and stops at the first parent that is not a View.
        while (view != null) {
            final int id = view.getId();
            if (id == viewId) {
                return view;
            }
            final ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        throw new IllegalArgumentException(TextFormatter.concat(viewName, " is not a valid ancestor"));
    }

    /**
     * Width and height are layout sizes. Example: location (10, 40) and size 100x50 give the rect
     * (10, 40, 110, 90).
     */
    public static RectF getScreenRect(View view) {
        final int[] location = new int[2];
        view.getLocationOnScreen(location);

        // Get the screen coordinates of the views.
        final int left = location[0];
        final int top = location[1];
        final int right = left + view.getWidth();
        final int bottom = top + view.getHeight();

        return new RectF(left, top, right, bottom);
    }
}
