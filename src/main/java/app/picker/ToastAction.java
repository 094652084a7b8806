/*
 * Presenter job that shows the edit-mode hint and posts a new capture event to messages; mode 0
 * posts before showing, and every other mode shows first.
 */
package app.picker;

import com.obrimex.mobile.R;
import app.util4.Job;
import app.event.CaptureEvent;

public final class ToastAction implements Job
{
    public final int mode;
    public final ImagePresenter presenter;

    public ToastAction(ImagePresenter model, int mode) {
        this.mode = mode;
        presenter = model;
    }

    @Override
    public void run()
    {
        switch (mode){
            case 0:
                // setValue notifies active observers at once, so they see the event before the
                // message is shown.
                presenter.messages.setValue(CaptureEvent.create());
                presenter.showMessage( R.string.mode_edit_hint);
                return;
            default:
                ImagePresenter mutable = presenter;
                mutable.showMessage(R.string.mode_edit_hint);
                mutable.messages.setValue(CaptureEvent.create());
        }
    }
}
