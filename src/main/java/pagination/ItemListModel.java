package pagination;

import androidx.lifecycle.MutableLiveData;

import app.config.AppConfig;
import app.event.CaptureEvent;
import app.player.AutoOffPresenter;
import app.screen.BasePresenter;
import app.task.DataLoader;

/**
 * The view model of a list of users or macros the account manages (follows, blocks): the loader
 * holds one row a entry, and a row's button posts the entry's id through {@code clickEvent}.
 */
public abstract class ItemListModel extends BasePresenter {
    /** The id of the entry whose button was tapped, to be removed after a confirmation. */
    public final MutableLiveData<CaptureEvent<Integer>> clickEvent = new MutableLiveData<>();

    public ItemListModel(AppConfig config, DataLoader loader) {
        super(config, loader);
    }

    /** Each row the loader produces reports its button taps here. */
    @Override
    public final void handleResult(AutoOffPresenter item) {
        if (item instanceof ItemHolder) {
            ((ItemHolder) item).listModel = this;
        } else if (item instanceof ItemHolderB) {
            ((ItemHolderB) item).listModel = this;
        }
    }
}
