/*
 * Defines a view model that passes its error view straight to the base class.
 */
package app.wrapper;

import app.screen.ErrorView;

import app.base2.BaseViewModel;

public final class ContextWrapper2 extends BaseViewModel {

    public ContextWrapper2(ErrorView errorView) {
        super(errorView);
    }

}
