/*
 * Background job that turns the report dialog's state into one reporter call. It maps the checked
 * radio button id to a reason code, reads the free-text field, and passes both to
 * ApiService.updateEntry together with the source id and type. An IOException from run is left to
 * whatever runs the job.
 */
package app.capture;

import app.ui.binding.RadioTextBinding;
import app.util4.Job;

import android.widget.EditText;

import java.io.IOException;
import java.util.Objects;

public final class ReportRunnable implements Job
{
    public final FeedbackDialogController controller;
    public final int radioId;
    public final int sourceId;
    public final int sourceType;
    public final RadioTextBinding binding;

    public ReportRunnable(final FeedbackDialogController controller,
            final int radioId, final int sourceId, final int type,
            final RadioTextBinding radioTextBinding)
    {
        this.controller = controller;
        this.radioId = radioId;
        this.sourceId = sourceId;
        this.sourceType = type;
        this.binding = radioTextBinding;
    }

    @Override
    public final void run() throws IOException
    {
        final var controller = this.controller;

        // Reason codes follow the listed ids, not numeric order: 2131297319 gives 1, 2131297321 to
        // 2131297328 give 2 to 9, 2131297320 gives 10, and any other id gives 0.
        final int rid = this.radioId;
        final int reason;
        if (rid == 2131297319) reason = 1;
        else if (rid == 2131297321) reason = 2;
        else if (rid == 2131297322) reason = 3;
        else if (rid == 2131297323) reason = 4;
        else if (rid == 2131297324) reason = 5;
        else if (rid == 2131297325) reason = 6;
        else if (rid == 2131297326) reason = 7;
        else if (rid == 2131297327) reason = 8;
        else if (rid == 2131297328) reason = 9;
        else if (rid == 2131297320) reason = 10;
        else reason = 0;

        // requireNonNull throws NullPointerException when the input layout has no EditText, so the
        // job fails before anything is sent.
        final EditText editText = binding.inputLayout.getEditText();
        Objects.requireNonNull(editText);
        final String instruction = String.valueOf(editText.getText());

        final int sourceId = this.sourceId;
        final int sourceType = this.sourceType;
        // The argument order is id, reason, type, text, which differs from the order of this
        // class's fields.
        controller.reporter.updateEntry(sourceId, reason, sourceType, instruction);
    }
}
