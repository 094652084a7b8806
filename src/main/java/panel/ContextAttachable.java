package panel;

import android.content.Context;

/**
 * An object that receives an Android {@link Context} after instantiation.
 */
public interface ContextAttachable {

    /**
     * Attaches a {@link Context} to the object after instantiation.
     *
     * @param context The {@link Context} to attach.
     */
    void attachContext(Context context);
}
