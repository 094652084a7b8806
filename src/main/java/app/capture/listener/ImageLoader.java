package app.capture.listener;

import android.graphics.Bitmap;

import app.model5.Action;
import app.model5.Condition;

import androidx.lifecycle.LiveData;

/**
 * The Bitmap loads return LiveData of Bitmap, while the icon lookups return an int.
 */
public interface ImageLoader {
    LiveData<Bitmap> loadCondition(Condition condition);
    LiveData<Bitmap> loadAction(Action action);
    int getActionIconRes(Action action);
    int getConditionIconRes(Condition condition);
}
