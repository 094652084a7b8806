/*
 * Maps an error code to a message shown on the image presenter; the error object itself is
 * ignored.
 */
package app.detail;

import app.util4.ThrowingConsumer;

public final class ErrorConsumer implements ThrowingConsumer {
    public final int errorCode;
    public final ImagePresenter presenter;
    public ErrorConsumer(ImagePresenter presenter, int errorCode) {
        this.errorCode = errorCode;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object error) {

        int messageId = 2131952224;
        // Code 0 shows its own message, code 1 shows another and also clears the presenter's busy
        // flag, and any other code, such as the 2 used for frame processing, shows the default.
        switch (this.errorCode) {
            case 0:
                messageId = 2131952197;
                ImagePresenter target = this.presenter;
                target.showMessage(messageId);
                return;
            case 1:
                ImagePresenter owner = this.presenter;
                owner.showMessage(2131952178);
                owner.busy = false;
                return;
        }

        this.presenter.showMessage(messageId);
    }
}
