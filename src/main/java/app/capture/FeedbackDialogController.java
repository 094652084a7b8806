/*
 * Shows the content report dialog and owns the upload job that follows. showReportDialog builds a
 * dialog around a radio group and a free-text field, shows it, then replaces the positive button's
 * handler with a ReportSubmitListener. That listener runs a ReportRunnable through reporter and
 * stores the subscription in job, which cancelJob disposes.
 */
package app.capture;

import app.api.ApiService;
import app.config.AppConfig;
import app.dialog.DialogInfo;
import app.ui.binding.RadioTextBinding;
import app.util.AppUtils;
import app.util.DispatchClickListener;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

public final class FeedbackDialogController
{
    public final AppConfig viewModel;
    public final ApiService reporter;
    /**
     * Set by ReportSubmitListener when a report is submitted; null until then.
     */
    public app.rx.CallbackCompletableObserver job;

    public FeedbackDialogController(final AppConfig appConfig, final ApiService apiService)
    {
        viewModel = appConfig;
        this.reporter = apiService;
    }

    public final void cancelJob()
    {
        app.rx.CallbackCompletableObserver job = this.job;
        if (job != null)
        {
            io.reactivex.rxjava3.internal.disposables.DisposableHelper.dispose(job);
        }
    }

    public final void showReportDialog(final androidx.fragment.app.FragmentActivity activity, final int sourceId, final int sourceType)
    {
        // With no activity there is nothing to show the dialog on, so the call returns.
        if (activity == null)
        {
            return;
        }

        final var layoutInflater = LayoutInflater.from(activity);
        final var binding =
                (RadioTextBinding) DataBindingUtil.inflate(layoutInflater, 2131493149, null, false);

        View v = binding.label;
        v.setOnClickListener(new DispatchClickListener(activity, 0, "https://www.macrotool.example/community-guidelines"));

        var builder = new DialogInfo.EventMessageBuilder();
        builder.titleId = 2131953146;
        builder.customView = binding.l;
        builder.positiveTextId = 2131953183;
        // Both buttons get no-op listeners here; the positive one is wired up for real after show.
        builder.negativeListener = new DialogInfo.NoOpClickListener();
        builder.positiveListener = new DialogInfo.NoOpClickListener();

        var dialogInfo = new DialogInfo(builder);
        final AlertDialog dialog = AppUtils.createAlertDialog(activity, dialogInfo, false);
        dialog.show();

        // getButton returns null until the dialog has been shown, so the submit handler can only
        // be attached after show(). Replacing the builder's listener also stops the dialog from
        // closing by itself, so it stays open until a reason is chosen.
        View button = dialog.getButton(-1);
        button.setOnClickListener(new ReportSubmitListener(this, binding, sourceId, sourceType, activity, dialog));
    }
}
