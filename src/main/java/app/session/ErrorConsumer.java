/*
 * Handles a Throwable for a SessionPresenter by passing it to handleError and then calling pause.
 * Mode 0 does just that, while any other mode first clears the presenter's paused flag;
 * SessionPresenter.loadPageAt uses mode 1.
 */
package app.session;

import app.base2.BaseViewModel;
import app.util4.ThrowingConsumer;

public final class ErrorConsumer implements ThrowingConsumer {
  public final SessionPresenter presenter;
  public final int mode;

  public ErrorConsumer(SessionPresenter presenter, int mode) {
    this.mode = mode;
    this.presenter = presenter;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.mode) {
      case 0:
        Throwable error = (Throwable) obj;
        BaseViewModel presenter = this.presenter;
        presenter.handleError(error);
        presenter.pause();
        return;
      default:
        Throwable error2 = (Throwable) obj;
        BaseViewModel presenter2 = this.presenter;
        // paused is cleared before handleError and pause run, so both of those calls see it as
        // false.
        presenter2.paused = false;
        presenter2.handleError(error2);
        presenter2.pause();
        return;
    }
  }
}
