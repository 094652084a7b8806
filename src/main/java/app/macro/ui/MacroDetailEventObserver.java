/*
 * Reacts to LiveData emissions for MacroDetailFragment, and the kind picks the reaction. Kind 0
 * binds a non-null string to the secondary button through the fragment's navigator. Kind 1
 * consumes an unhandled CaptureEvent and shows its message inside a custom-titled alert dialog.
 * Every other kind watches for a ResultEvent tagged "EVT1" and starts a presenter task. The
 * CaptureEvent handled flag decides whether an emission is acted on.
 */
package app.macro.ui;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import app.presenter2.PlaybackPresenter;
import app.presenter2.PlayerActionTask;
import app.presenter2.ViewUpdateTask;
import app.attributes.FlowUtils;
import app.ui.binding.TitleButtonBinding;
import app.error.ErrorCallback;
import app.util.AppUtils;
import com.obrimex.mobile.fragment.MacroDetailFragment;
import app.event.CaptureEvent;
import app.dialog.DialogInfo;
import app.event.ResultEvent;

import java.util.Objects;

public final class MacroDetailEventObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0, 1, or any other value.
     */
    public final int kind;
    public final MacroDetailFragment fragment;

    public MacroDetailEventObserver(MacroDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MacroDetailFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                String text = (String) obj;
                if (text != null) {
                    fragment.navigator.bind(fragment.binding.secondaryButton, text);
                    return;
                } else {
                    // A null string leaves the button as it is; getClass only dereferences the
                    // fragment.
                    fragment.getClass();
                    return;
                }
            case 1:
                CaptureEvent messageEvent = (CaptureEvent) obj;
                fragment.getClass();
                // An event already marked handled is ignored, so it opens no dialog.
                if (!messageEvent.handled) {
                    String message = (String) messageEvent.consume();
                    try {
                        // Inflates the custom title layout with no parent, and its button gets a
                        // FragmentClickListener built with 4.
                        TitleButtonBinding titleBinding = (TitleButtonBinding) DataBindingUtil.inflate(fragment.getLayoutInflater(), 2131493174, null, false);
                        titleBinding.Button.setOnClickListener(new FragmentClickListener(4, fragment));
                        // The message is placed into the format string resource as its single
                        // argument.
                        titleBinding.TitleView.setText(String.format(fragment.getString(2131952715), message));
                        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                        DialogInfo.EventMessageBuilder eventMessageBuilder = new DialogInfo.EventMessageBuilder();
                        eventMessageBuilder.dismissible = true;
                        eventMessageBuilder.titleRes = 2131953093;
                        eventMessageBuilder.positiveTextRes = 2131952974;
                        eventMessageBuilder.customView = titleBinding.l;
                        AppUtils.createAlertDialog(activity, new DialogInfo(eventMessageBuilder), false).show();
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                return;
            default:
                CaptureEvent resultWrapper = (CaptureEvent) obj;
                fragment.getClass();
                // Unlike kind 1, this branch tolerates a null wrapper.
                if (resultWrapper != null && !resultWrapper.handled) {
                    ResultEvent result = (ResultEvent) resultWrapper.content;
                    // A wrapper with no ResultEvent is consumed and dropped.
                    if (result == null) {
                        resultWrapper.consume();
                        return;
                    } else if (fragment.viewModel != null && Objects.equals(result.tag, "EVT1")) {
                        PlaybackPresenter presenter = fragment.viewModel;
                        presenter.getClass();
                        // Subscribes the presenter's update and action tasks with
                        // ErrorCallback(7). Adding the observer to presenter.disposables ties its
                        // disposal to the presenter's other subscriptions.
                        app.rx.CallbackCompletableObserver observer = FlowUtils.subscribeAndObserve(new ViewUpdateTask(presenter, 1), new PlayerActionTask(presenter, 1), new ErrorCallback(7));
                        presenter.disposables.add(observer);
                        // The wrapper is marked handled only after the task has been subscribed.
                        resultWrapper.handled = true;
                        return;
                    } else {
                        return;
                    }
                }
                return;
        }
    }
}
