package app.ui6;

import app.model3.ScreenBase;

/**
 * The overlay screen of stack id 3 (AppHelpers.getScreen kind 3). Nothing in the program names
 * its view model or layout, so it has none: it shows the stack's plain view.
 */
public final class ListFragment2 extends BaseFragment {

    @Override
    public final int getLayoutId() {
        return 3;
    }

    @Override
    public final ScreenBase getViewModel() {
        return null;
    }
}
