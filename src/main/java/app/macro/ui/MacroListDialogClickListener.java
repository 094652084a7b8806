/*
 * Handles a dialog's button click, and the kind chooses between two roles. For kind 0, owner is a
 * MacroListFragment.ActionModeCallback and payload is an ActionMode: it collects the items whose
 * autoOff flag is set, deletes those the presenter reports as stored, and then finishes the action
 * mode. For any other kind, owner is a StoreFragment and payload is a DropdownBinding: it saves
 * the chosen category and search text to settings, then notifies the store view model and
 * refreshes its repository.
 */
package app.macro.ui;

import app.filter.FilterScreen;
import app.prefs2.Settings2;
import app.presenter.ItemViewModel;
import app.presenter.ItemsMapper;
import app.presenter.MainPresenter;
import app.presenter.MessageRunnable;
import app.task.DataLoader;
import app.ui.binding.DropdownBinding;
import com.obrimex.mobile.fragment.MacroListFragment;
import com.obrimex.mobile.fragment.StoreFragment;
import android.scheduler.AndroidSchedulers;
import android.scheduler.HandlerScheduler;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.DialogInterface;
import android.view.ActionMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MacroListDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public MacroListDialogClickListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                MainPresenter presenter = ((MacroListFragment.ActionModeCallback) this.owner).fragment.viewModel;
                presenter.getClass();
                List<ItemViewModel> selectedItems = new ArrayList<>();
                androidx.lifecycle.MutableLiveData itemsLiveData = presenter.items;
                // A null or empty item list gives an empty selection, which skips the delete
                // stream.
                if (itemsLiveData.getValue() != null && ((List) itemsLiveData.getValue()).size() > 0) {
                    Iterator it = ((List) itemsLiveData.getValue()).iterator();
                    while (it.hasNext()) {
                        ItemViewModel item = (ItemViewModel) it.next();
                        // autoOff serves as the selection mark, and only marked items are
                        // considered.
                        if (item.autoOff) {
                            selectedItems.add(item);
                        }
                    }
                }
                if (selectedItems.size() != 0) {
                    Observable<ItemViewModel> source = Observable.fromIterable(selectedItems);
                    // Items that isStored rejects never reach delete.
                    Observable<ItemViewModel> filtered = source.filter(presenter::isStored);
                    Function<ItemViewModel, Completable> dispatcher = presenter::delete;
                    // flatMapCompletable completes once every per-item delete has completed.
                    // subscribeOn moves the subscription and the deletes onto the io scheduler.
                    Completable subscribed = filtered.flatMapCompletable(dispatcher).subscribeOn(Schedulers.io());
                    HandlerScheduler scheduler = AndroidSchedulers.mainThread();
                    // The observer's callbacks run on the Android main thread.
                    Completable observed = subscribed.observeOn(scheduler);
                    MessageRunnable runnable = new MessageRunnable(presenter, 0);
                    ItemsMapper mapper = new ItemsMapper(presenter, 0);
                    app.rx.CallbackCompletableObserver observer = new app.rx.CallbackCompletableObserver(mapper, runnable);
                    observed.subscribe(observer);
                    // Adding the observer to presenter.disposables lets the presenter dispose of
                    // the running deletes along with its other subscriptions.
                    presenter.disposables.add(observer);
                }
                ((ActionMode) this.payload).finish();
                return;
            default:
                StoreFragment fragment = (StoreFragment) this.owner;
                Settings2 settings = fragment.appSettings;
                DropdownBinding dropdown = (DropdownBinding) this.payload;
                Integer position = dropdown.spinner.getSelectedItemPosition();
                // The spinner's selected position is stored under "FilterCat".
                settings.prefs.putValue("FilterCat", position);
                fragment.appSettings.addFilterHistory(String.valueOf(dropdown.searchInput.getText()));
                FilterScreen storeViewModel = fragment.storeViewModel;
                if (storeViewModel != null) {
                    // Sends the view model three update codes and then reloads the repository with
                    // refresh(true). With no view model, the settings are still saved but nothing
                    // reloads.
                    storeViewModel.dispatchUpdate(104);
                    storeViewModel.dispatchUpdate(103);
                    storeViewModel.dispatchUpdate(284);
                    ((DataLoader) fragment.storeViewModel.repository).refresh(true);
                    return;
                }
                return;
        }
    }
}
