/*
 * Runs one of two id-based lookups chosen by mode. Mode 0 casts the owner to SessionPresenter and
 * fetches a thread detail through its Provider. Any other mode casts the owner to
 * PurchaseViewModel and fetches chapter install info. A null result throws, so callers never
 * receive null as a success.
 */
package app.session;

import app.base2.BaseViewModel;
import app.data.model.MacroInstallInfo;
import app.data.model.ThreadDetail;
import app.domain.PurchaseViewModel;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
  public final BaseViewModel owner;
  public final int index;
  public final int mode;

  public CallableTask(BaseViewModel owner, int index, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.index = index;
  }

  @Override
  public final Object call() throws Exception {
    int mode = this.mode;
    BaseViewModel owner = this.owner;
    // The owner's type must match the mode, or the cast fails with ClassCastException;
    // SessionPresenter.loadPageAt passes mode 0 with itself as the owner.
    switch (mode) {
      case 0:
        ThreadDetail threadDetail = ((SessionPresenter)owner).api.fetchItem(this.index);
        if (threadDetail == null) {
          throw new Exception();
        }
        return threadDetail;
      default:
        MacroInstallInfo videoInfo = ((PurchaseViewModel)owner).repository.getChapter(this.index);
        if (videoInfo == null) {
          throw new Exception();
        }
        return videoInfo;
    }
  }
}
