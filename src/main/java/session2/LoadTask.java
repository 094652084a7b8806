package session2;

import app.base2.BaseViewModel;
import app.data.model.CommentResponse;
import app.data.model.MacroDetail2;
import app.presenter2.PlaybackPresenter;

import java.util.concurrent.Callable;

/**
 * The background load of a page: mode 0 one page of a ChatPresenter's comments (index is the page
 * number), any other mode the macro a PlaybackPresenter shows (index is its id).
 */
public final class LoadTask implements Callable {
    public final BaseViewModel owner;
    public final int index;
    public final int mode;

    public LoadTask(BaseViewModel owner, int index, int mode) {
        this.owner = owner;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.mode) {
            case 0: {
                ChatPresenter presenter = (ChatPresenter) this.owner;
                CommentResponse page = presenter.api.getStatus(presenter.threadId, this.index);
                // A null page becomes an exception, so the error handler runs.
                if (page == null) {
                    throw new Exception();
                }
                return page;
            }
            default: {
                MacroDetail2 detail = ((PlaybackPresenter) this.owner).pageView.getSeries(this.index);
                if (detail == null) {
                    throw new Exception();
                }
                return detail;
            }
        }
    }
}
