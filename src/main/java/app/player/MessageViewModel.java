/*
 * Forwards user-facing feedback from view models to an ErrorView. The feedback can be a text
 * message wrapped in a DialogInfo, a string resource id, a plain report text, or a numeric status
 * pushed into the view's LiveData. Each method reads the sink once and does nothing when it is
 * null, so a view model built without a view drops every call. ErrorConsumer sits on an RxJava
 * error path and turns a positive code into postStatus.
 */
package app.player;

import app.util2.Utils2;
import androidx.lifecycle.MutableLiveData;
import app.event.CaptureEvent;
import app.dialog.DialogInfo;
import app.screen.ErrorView;

import java.util.regex.Pattern;

public abstract class MessageViewModel extends RegistryViewModel {

    public final ErrorView eventSink;

    public MessageViewModel(ErrorView eventSink) {
        this.eventSink = eventSink;
    }

    public final void sendMessage(String message) {
        ErrorView eventSink = this.eventSink;
        if (eventSink != null) {
            // The builder only carries the text into DialogInfo's constructor; no other dialog
            // option is set here.
            DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
            builder.text = message;
            eventSink.show(new DialogInfo(builder));
        }
    }

    /**
     * LiveData's setValue must run on the main thread, so postStatus, and any ErrorConsumer that
     * calls it, has to be invoked there; each call delivers a fresh CaptureEvent holding only the
     * code.
     */
    public final void postStatus(int code) {
        ErrorView eventSink = this.eventSink;
        if (eventSink != null) {
            MutableLiveData statusData = eventSink.statusData;
            CaptureEvent event = new CaptureEvent<>();
            event.code = code;
            statusData.setValue(event);
        }
    }

    /** Shows the message given by a string resource. */
    public final void showMessage(int messageRes) {
        ErrorView eventSink = this.eventSink;
        if (eventSink != null) {
            eventSink.show(messageRes);
        }
    }

    public final void sendText(String text) {
        ErrorView eventSink = this.eventSink;
        if (eventSink != null) {
            eventSink.report(text);
        }
    }

    /**
     * Binds an owner and a fixed code, so the same status is posted whichever error arrives.
     */
    public static final class ErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {

        public final MessageViewModel owner;
        public final int code;

        public ErrorConsumer(MessageViewModel owner, int code) {
            this.owner = owner;
            this.code = code;
        }

        @Override
        public final void accept(Object o) {
            Throwable throwable = (Throwable) o;
            int code = this.code;
            // Only a positive code posts a status: with code 3 the owner gets postStatus(3), while
            // 0 or a negative code reaches nothing.
            if (code > 0) {
                owner.postStatus(code);
            }
            else {
                // Only reads the shared pattern; no status is posted.
                Pattern __ = Utils2.uuidPattern;
            }
        }
    }
}
