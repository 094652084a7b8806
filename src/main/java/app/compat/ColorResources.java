package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

/**
 * Colours and drawables of the app's resources, resolved against a context's theme.
 */
public final class ColorResources {
    private ColorResources() {
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static int resolveColor(Context context, int id) {
        return getColor(context, id);
    }

    public static final class DrawableLoader {
        private DrawableLoader() {
        }

        public static Drawable load(Context context, int id) {
            return AppCompatResources.getDrawable(context, id);
        }
    }
}
