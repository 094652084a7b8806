/*
 * Creates a View from the LifecycleOwner passed in as dialog.
 */
package app.capture.listener;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public interface ViewFactory {
    View createView(LifecycleOwner dialog);
}
