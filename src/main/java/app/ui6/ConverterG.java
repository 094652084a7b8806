package app.ui6;

import app.model3.ScreenBase;

/**
 * The shrinker's merged overlay screen, built as new ConverterG(kind): kind 2 is stack id 83
 * (AppHelpers.getScreen), 3 is id 86 and 4 id 64 (ObjectFactory.getScreen). Nothing in the
 * program names their view models or layouts, so they have none: each shows the stack's plain
 * view.
 */
public final class ConverterG extends BaseFragment {
    public final int kind;

    public ConverterG(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getLayoutId() {
        switch (kind) {
            case 2:
                return 83;
            case 3:
                return 86;
            case 4:
                return 64;
            default:
                throw new IllegalStateException("ConverterG kind " + kind);
        }
    }

    @Override
    public final ScreenBase getViewModel() {
        return null;
    }
}
