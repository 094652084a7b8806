package app.overlay;

import android.util.SparseArray;
import android.view.View;

import inject.ValueProvider;
import app.check.ScreenStack;
import app.ui7.ProviderLookup;

/**
 * The overlay window that shows the overlay's screens: it looks up each screen's factory, holds
 * the screen stack shown in it and the window's root view, whose context new screens are built in.
 */
public class OverlayHost extends ProviderLookup {
    public ScreenStack stack;
    public View view;

    public OverlayHost(SparseArray<ValueProvider<? extends ScreenFactory>> providers) {
        super(providers);
    }

    public View getView() {
        return view;
    }
}
