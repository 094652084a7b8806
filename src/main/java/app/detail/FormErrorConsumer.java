package app.detail;

import app.util4.ThrowingConsumer;

import com.obrimex.mobile.R;

/**
 * A form task's failure, by kind. Kind 0, the share: the presenter is free again and says that it
 * failed.
 */
public final class FormErrorConsumer implements ThrowingConsumer<Throwable> {
    public final FormPresenter presenter;
    public final int kind;

    public FormErrorConsumer(FormPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        if (kind != 0) {
            throw new IllegalArgumentException("No form error handler of kind " + kind, error);
        }
        presenter.busy = false;
        presenter.showErrorDialog(R.string.failed);
    }
}
