/*
 * Handles the report dialog's positive button. With a reason selected it starts the upload in the
 * background, shows a confirmation message and closes the dialog. With none selected it does
 * nothing, so the dialog stays open. The upload's subscription is stored in the controller's job,
 * where FeedbackDialogController.cancelJob can dispose it.
 */
package app.capture;

import app.attributes.FlowUtils;
import app.config.AppConfig;
import app.event.CaptureEvent;
import app.task.TaskDispatcher;
import app.ui.binding.RadioTextBinding;
import app.ui2.TaskRunnable;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ReportSubmitListener implements View.OnClickListener
{
    public final FeedbackDialogController controller;
    public final RadioTextBinding binding;
    public final int sourceId;
    public final int sourceType;
    public final androidx.fragment.app.FragmentActivity context;
    public final AlertDialog dialog;

    public ReportSubmitListener(final FeedbackDialogController feedbackDialogController,
            final RadioTextBinding radioTextBinding,
            final int sourceId,
            final int type,
            final androidx.fragment.app.FragmentActivity context,
            final AlertDialog dialog)
    {
        controller = feedbackDialogController;
        binding = radioTextBinding;
        this.sourceId = sourceId;
        sourceType = type;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        final var controller = this.controller;
        final var binding = this.binding;
        final int checkedId = binding.radioGroup.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when no button is checked.
        if (checkedId != -1)
        {
            AppConfig viewModel = controller.viewModel;
            // Progress is reset through postValue, which delivers on the main thread later, before
            // the job is started.
            viewModel.progressState.postValue(CaptureEvent.reset());

            final var patchTask = new ReportRunnable(controller, checkedId,
                    this.sourceId, this.sourceType, binding);
            // The job's outcome is handled by TaskRunnable on the view model and TaskDispatcher on
            // the controller.
            controller.job = FlowUtils.subscribeAndObserve(patchTask,
                    new TaskRunnable(3, viewModel), new TaskDispatcher(19, controller));

            // The confirmation message is sent at once, without waiting for the upload to finish.
            final String str = this.context.getString(2131952641);
            final androidx.lifecycle.MutableLiveData liveData = viewModel.messageState;
            final var event = new CaptureEvent<String>();
            event.content = str;
            liveData.setValue(event);

            this.dialog.dismiss();
        }
    }
}
