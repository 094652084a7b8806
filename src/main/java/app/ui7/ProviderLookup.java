package app.ui7;

import android.util.SparseArray;

import inject.ValueProvider;

/**
 * Finds the factory of a screen of the overlay's screen stack by the screen's layout id.
 * AppUtils.inflateAndBind and ScreenStack create their screens through it.
 */
public class ProviderLookup {

    /** Creates a new screen on each call. */
    public interface ScreenFactory {
        ScreenView create();
    }

    private final SparseArray<ValueProvider<? extends ScreenFactory>> providers;

    public ProviderLookup(SparseArray<ValueProvider<? extends ScreenFactory>> providers) {
        this.providers = providers;
    }

    /** A layout id with no screen registered throws IllegalArgumentException. */
    public ValueProvider<? extends ScreenFactory> getProvider(int layoutId) {
        ValueProvider<? extends ScreenFactory> provider = providers.get(layoutId);
        if (provider == null) {
            throw new IllegalArgumentException("No screen for layout " + layoutId);
        }
        return provider;
    }
}
