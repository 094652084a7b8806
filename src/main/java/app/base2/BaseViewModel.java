/*
 * Holds the flags and LiveData channels a bound screen watches, and routes API results and errors
 * to the user. Property changes reach the binding through notifyPropertyChanged and
 * dispatchUpdates. Page moves pass through one shared throttle before an empty CaptureEvent is set
 * on their own channel. Refresh, pause, clear, service-unavailable and message signals go out only
 * when eventSink is an AppConfig and are dropped otherwise. The active flag also gates refresh and
 * pause, so markActive must run before resume or pause can reach AppConfig.
 */
package app.base2;

import app.billing.ui.BitFlags;

import app.player.MessageViewModel;

import app.ui2.ErrorPresenter;

import app.config.AppConfig;
import app.event.CaptureEvent;
import app.screen.ErrorView;

import app.data.ApiResult;

import app.util2.Utils2;

import androidx.lifecycle.MutableLiveData;


public class BaseViewModel extends MessageViewModel
{
    /**
     * While false, postRefreshState and notifyPaused send nothing; only markActive and
     * markInactive change it.
     */
    public boolean active;
    /**
     * Set true by resume and false by pause and onStop; no method in this class reads it.
     */
    public boolean paused;
    /**
     * Shared by both page requests, which pass different indexes to tryAcquire (2 for next, 1 for
     * previous).
     */
    public final BitFlags throttle;
    public final MutableLiveData<CaptureEvent<Boolean>> dialogLiveData;
    public final MutableLiveData<CaptureEvent<Boolean>> previousPageLiveData;
    public final MutableLiveData<CaptureEvent<Boolean>> nextPageLiveData;
    public final ErrorPresenter alertBuilder;

    public BaseViewModel(ErrorView a)
    {
        super(a);
        throttle = new BitFlags(3, false);
        dialogLiveData = new MutableLiveData();
        previousPageLiveData = new MutableLiveData();
        nextPageLiveData = new MutableLiveData();
        // The presenter gets the same ErrorView the superclass receives, so handleError reports on
        // that view.
        ErrorPresenter errorPres = new ErrorPresenter();
        errorPres.defaultErrorRes = 2131952185;
        errorPres.view = a;
        alertBuilder = errorPres;
    }

    /** Tells the bindings that one property changed (the models call it by these two names). */
    public void sendEvent(int fieldId)
    {
        notifyPropertyChanged(fieldId);
    }

    public void notifyChange(int fieldId)
    {
        notifyPropertyChanged(fieldId);
    }

    /** Every field changed at once: the bindings read them all again. */
    public void onChanged()
    {
        dispatchUpdates();
    }

    public void refreshDisplay()
    {
        // Goes through postRefreshState, so nothing is sent while inactive or when the sink is not
        // an AppConfig.
        postRefreshState();
    }

    public void onStop()
    {
        // Only clears the flag; unlike pause it sends no pause signal.
        paused = false;
    }

    public final void handleResponse(ApiResult e)
    {
        // A null result is ignored, and any code other than 0, 400 and 503 does nothing.
        if(e == null) return;
        String msg = e.message;
        switch (e.code)
        {
            case 0:
                // For code 0 a blank message shows nothing. Code 400 passes its message to
                // sendMessage without a blank check.
                if(Utils2.isBlank(msg)) return;
                sendText(msg);
                break;

            case 400:
                sendMessage(msg);
                break;

            case 503:
                if(eventSink instanceof AppConfig) ((AppConfig)eventSink).serviceUnavailableEvent.setValue(CaptureEvent.empty());
                break;

            default: break;
        }
    }

    public void handleError(Throwable e)
    {
        alertBuilder.showError(e);
    }

    public final void notifyPaused()
    {
        if(active && eventSink instanceof AppConfig) ((AppConfig)eventSink).emitPaused();
    }

    public final void clearEvent()
    {
        if(eventSink instanceof AppConfig) ((AppConfig)eventSink).clearRequest.setValue(CaptureEvent.empty());
    }

    public void resume()
    {
        // The flag is set before the refresh is posted, and that refresh is itself skipped unless
        // active.
        paused = true;
        postRefreshState();
    }

    public void pause()
    {
        paused = false;
        notifyPaused();
    }

    public void markActive()
    {
        active = true;
    }

    public void markInactive()
    {
        active = false;
    }

    public final void requestNextPage()
    {
        // When tryAcquire returns true the request is dropped. setValue must run on the main
        // thread.
        if(throttle.tryAcquire(700L, 2)) return;
        nextPageLiveData.setValue(CaptureEvent.empty());
    }

    public final void requestPreviousPage()
    {
        if(throttle.tryAcquire(700L, 1)) return;
        previousPageLiveData.setValue(CaptureEvent.empty());
    }

    public final void postRefreshState()
    {
        // postValue may be called from any thread. If several posts arrive before the main thread
        // runs, observers see only the last.
        if(active && eventSink instanceof AppConfig) ((AppConfig)eventSink).refreshEvent.postValue(CaptureEvent.empty());
    }

    public final void postMessage(String msg)
    {
        // postMessage uses setValue and must run on the main thread. updateMessage below posts the
        // same event from any thread.
        if(eventSink instanceof AppConfig)
        {
            MutableLiveData messages = ((AppConfig)eventSink).messageEvent;
            CaptureEvent<String> event = new CaptureEvent<>();
            event.content = msg;
            messages.setValue(event);
        }
    }

    public final void updateMessage(String msg)
    {
        if(eventSink instanceof AppConfig)
        {
            MutableLiveData<CaptureEvent<String>> messages = ((AppConfig)eventSink).messageEvent;
            CaptureEvent<String> event = new CaptureEvent<>();
            event.content = msg;
            messages.postValue(event);
        }
    }
}
