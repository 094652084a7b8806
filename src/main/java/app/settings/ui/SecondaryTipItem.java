/*
 * An option screen that adds nothing to OptionScreen's behaviour beyond its layout id and an
 * OptionListPresenter view model created through ViewModelFactory.
 */
package app.settings.ui;

import app.core.OptionListPresenter;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;

public final class SecondaryTipItem extends OptionScreen {
    @Override
    public final int getLayoutId() {
        return 213;
    }

    @Override
    public final ScreenBase getViewModel() {
        return (ScreenBase) new ViewModelFactory(0).create(this, OptionListPresenter.class);
    }

    public SecondaryTipItem(int i) {
        super(i);
    }
}
