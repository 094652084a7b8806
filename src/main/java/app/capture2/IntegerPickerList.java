/*
 * Menu presenter for picking an integer. Picking a LabelItem whose key parses as an int sets value
 * and the title. refresh acts only when the current item exists and is not paused: it resumes the
 * item and starts an async load from the LibraryApi. The load's task is kept so reset can dispose
 * it.
 */
package app.capture2;

import app.api.LibraryApi;
import app.attributes.FlowUtils;
import app.attributes.LabelItem;
import app.base2.BaseViewModel;
import app.capture.listener.ColorController;
import app.loader.ImageLoadTask;
import app.player.MenuPresenter;
import app.rx.CallbackConsumerObserver;
import app.task.TaskDispatcher;

import app.upload.FilterItem;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.Objects;

public final class IntegerPickerList extends MenuPresenter {
    public final LibraryApi source;
    public FilterItem current;
    public CallbackConsumerObserver pendingTask;
    public int value;
    public int lastValue;

    public IntegerPickerList(ColorController colorController, LibraryApi libraryApi) {
        super(colorController);
        this.source = libraryApi;
    }

    @Override // app.player.MenuPresenter
    public final void reset() {
        super.reset();
        this.current = null;
        // reset also disposes any load still running, so its result is no longer delivered after
        // current is cleared.
        CallbackConsumerObserver callbackConsumerObserver = this.pendingTask;
        if (callbackConsumerObserver != null) {
            DisposableHelper.dispose(callbackConsumerObserver);
        }
    }

    @Override // app.player.MenuPresenter
    public final void onItemEvent(int i, Object obj) {
        super.onItemEvent(i, obj);
        if (!(obj instanceof LabelItem)) {
            return;
        }
        try {
            // For example, key "12" sets value 12. A key that is not an integer leaves both value
            // and title unchanged, because setTitle runs only after a successful parse.
            this.value = Integer.parseInt(((LabelItem) obj).key);
            setTitle(((LabelItem) obj).text);
        } catch (Exception unused) {
        }
    }

    /** The form's source gave a value with its text: the text becomes the picker's title. */
    public final void applyText(String text) {
        setTitle(text);
    }

    @Override // app.player.MenuPresenter
    public final void refresh() {
        BaseViewModel baseViewModel = this.current;
        // Nothing loads without a current item or while it is paused. Otherwise the item is
        // resumed before the load starts.
        if (baseViewModel == null || baseViewModel.paused) {
            return;
        }
        baseViewModel.resume();
        LibraryApi libraryApi = this.source;
        // Fails with a NullPointerException before any task is created if no LibraryApi was given.
        Objects.requireNonNull(libraryApi);
        this.pendingTask = FlowUtils.runAsync(new ImageLoadTask(3, libraryApi), new TaskDispatcher(27, this), new CallbackDispatcher(2, this));
    }
}
