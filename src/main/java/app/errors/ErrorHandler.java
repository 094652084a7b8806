package app.errors;

import app.event.CaptureEvent;
import app.imageviewer.ImageViewModel;
import app.util4.ThrowingConsumer;

import com.obrimex.mobile.R;

/**
 * Failure consumer of the image import (kind 18): loading ends and the save error is shown on the
 * name field.
 */
public final class ErrorHandler implements ThrowingConsumer<Throwable> {
    public final int kind;
    public final Object target;

    public ErrorHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Throwable error) {
        ImageViewModel viewModel = (ImageViewModel) this.target;
        viewModel.loading = false;
        CaptureEvent<Integer> event = new CaptureEvent<>();
        event.content = R.string.msg_error_save;
        viewModel.progressLiveData.setValue(event);
    }
}
