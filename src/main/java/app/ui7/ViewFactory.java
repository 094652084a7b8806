package app.ui7;

import android.content.Context;

/**
 * Builds one kind of screen view model from the component graph of the application the context
 * belongs to. app.factory2.ComponentFactory holds one such factory for each view model.
 */
public interface ViewFactory {

    Object createComponent(Context context);

}
