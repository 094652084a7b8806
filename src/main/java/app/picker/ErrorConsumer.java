/*
 * Error handler for ImagePresenter whose mode picks the reaction: mode 0 shows one message and
 * then posts a capture event to messages, while every other mode shows only the settings-title
 * string.
 */
package app.picker;

import com.obrimex.mobile.R;
import app.util4.ThrowingConsumer;
import app.event.CaptureEvent;

public final class ErrorConsumer implements ThrowingConsumer
{
    public final int mode;
    public final ImagePresenter presenter;

    public ErrorConsumer(ImagePresenter model, int code) {
        mode = code;
        presenter = model;
    }

    @Override
    public void accept( Object input)
    {
        Throwable throwable = (Throwable)input;
        switch (mode) {
            case 0:
                presenter.showMessage(R.string.localization_1552);
                // MutableLiveData.setValue must run on the main thread, so this consumer has to be
                // called there.
                presenter.messages.setValue(CaptureEvent.create());
                return;
            case 1:
                presenter.showMessage(R.string.title_settings);
                return;
            default:
                presenter.showMessage(R.string.title_settings);
                return;
        }
    }
}
