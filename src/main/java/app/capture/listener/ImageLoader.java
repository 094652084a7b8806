package app.capture.listener;

import android.graphics.Bitmap;

import app.model5.Action;
import app.model5.Condition;

import androidx.lifecycle.u_2;

/**
 * The Bitmap loads return u_2 of Bitmap, while the icon lookups return an int.
 */
public interface ImageLoader {
    u_2<Bitmap> loadCondition(Condition condition);
    u_2<Bitmap> loadAction(Action action);
    int getActionIconRes(Action action);
    int getConditionIconRes(Condition condition);
}
