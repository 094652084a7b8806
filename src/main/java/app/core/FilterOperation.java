package app.core;

import app.model3.RowItem;
import app.model3.ScreenBase;
import app.screen.ErrorView;
import app.ui2.BaseListPresenter;

/**
 * The model of a settings card whose list can be locked to one filter: the card shows its lock
 * button only when a filter name is set, and each toggle reloads the list (FragmentClickListener
 * kind 14, property 319).
 */
public final class FilterOperation extends ScreenBase {
    public final BaseListPresenter<RowItem> list;
    public String filterName;
    public boolean isLocked;

    public FilterOperation(ErrorView errorView, BaseListPresenter<RowItem> list) {
        super(errorView);
        this.list = list;
    }
}
