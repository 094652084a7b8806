/*
 * Base for spinner list loaders. The constructor hands the host its items list and registers
 * itself as the host's preFilter. Subclasses fill items and store a subscription. release undoes
 * this: it disposes that subscription, drops dataSource and clears the host's preFilter and
 * itemListener.
 */
package app.capture2;

import app.capture.ChoiceDialogController;
import app.capture.SpinnerChoiceController;
import app.capture.listener.ColorController;
import app.rx.CallbackCompletableObserver;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import app.loader.ListLoaderBase;

import java.util.ArrayList;

public abstract class BaseListLoader implements ColorController.Releasable {
    public ListLoaderBase dataSource;
    public final SpinnerChoiceController host;
    public ArrayList items = new ArrayList();
    public CallbackCompletableObserver subscription;

    public BaseListLoader(SpinnerChoiceController spinnerChoiceController) {
        this.host = spinnerChoiceController;
        // The host gets the items list before any subclass has filled it, so it starts out empty.
        spinnerChoiceController.updateItems(this.items);
        spinnerChoiceController.preFilter = this;
    }

    public final void release() {
        CallbackCompletableObserver callbackCompletableObserver = this.subscription;
        if (callbackCompletableObserver != null) {
            DisposableHelper.dispose(callbackCompletableObserver);
        }
        // With dataSource null, each subclass's updateList returns early, so a released loader
        // stops reloading.
        this.dataSource = null;
        ChoiceDialogController choiceDialogController = this.host;
        choiceDialogController.preFilter = null;
        choiceDialogController.itemListener = null;
    }
}
