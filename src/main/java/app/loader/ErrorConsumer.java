/*
 * Error handler for CapturePresenter tasks. It ignores the error object and shows one of two
 * messages on the owner, chosen by kind.
 */
package app.loader;

import app.util4.ThrowingConsumer;

public final class ErrorConsumer implements ThrowingConsumer {

    /**
     * CapturePresenter passes 0 for save failures and 1 for load failures. Any value other than 0
     * gets the second message.
     */
    public final int kind;
    public final CapturePresenter owner;

    public ErrorConsumer(CapturePresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Shows the error message that belongs to this consumer's kind.
    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0:
                owner.showMessage(2131952224);
                break;
            default:
                owner.showMessage(2131952197);
                break;
        }
    }
}
