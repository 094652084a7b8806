/*
 * Declares one callback, onAttached, that hands its implementer a ViewGroup.
 */
package app.drag;

import android.view.ViewGroup;

public interface AttachListener {
    void onAttached(ViewGroup group);
}
