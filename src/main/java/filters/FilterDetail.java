package filters;

import app.player.TitledPresenter;

/**
 * The detail a flavor picker shows beside its list: the presenter whose view is refreshed once a
 * variant is chosen.
 */
public final class FilterDetail {
    public final TitledPresenter view;

    public FilterDetail(TitledPresenter view) {
        this.view = view;
    }
}
