/*
 * Runs one of many small UI tasks, chosen by the type code given at construction and applied to
 * the target object. The class of the target depends on that code, so a mismatched pairing fails
 * with ClassCastException only when run is called. The branches cover several jobs: loading the
 * next forum page when its bottom view is on screen, showing toasts, building a review dialog and
 * a form dialog once each, moving and removing overlay windows, clearing settings and adding flag
 * values. A queued-message step shows one message at a time. Type codes without their own case,
 * such as 1, 15, 17 or 18, all fall through to the default branch, which opens the soft keyboard
 * for a target view.
 */
package app.macro.ui;

import app.capture.CaptureController;
import app.capture.DialogDismissListener;
import app.capture.FormViewBuilder;
import app.capture.HelpLinkClickListener;
import app.capture.MessageOverlay;
import app.capture.RecordManager;
import app.capture.ReviewDialogState;
import app.capture.listener.WindowHost;
import app.loader2.ResultCallback;
import app.model7.WidgetType;
import app.overlay.PopupController;
import app.photo.GuideOverlayView;
import app.photo.GestureFrameLayout;
import app.photo.LabeledDragView;
import app.prefs2.Settings2;
import app.tracking.LabeledSource;
import app.ui.binding.ButtonRowBinding2;
import app.ui2.CountdownButton;
import app.util.AppUtils;
import app.util2.Utils2;
import app.ui.binding.ScreenBinding;

import app.dialog.DialogInfo;
import formelement.ElementSpec;
import formelement.GroupElement;
import action.queue.PostFlusher;
import app.overlay.OverlayPanel;

import com.google.android.material.button.MaterialButton;
import com.obrimex.mobile.R;
import com.obrimex.mobile.fragment.ForumDetailFragment;
import com.obrimex.mobile.service.PlayModeService;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class DeferredAction implements Runnable {
    /**
     * Chooses the branch in run; it is fixed for the life of the object.
     */
    public final int type;
    /**
     * Cast in run to whatever class the chosen branch expects.
     */
    public final Object target;

    public DeferredAction(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    // shows the next queued message, or removes the overlay once the queue is empty
    private final void showNextMessage() {
        MessageOverlay messageOverlay = (MessageOverlay) this.target;
        // The overlay's monitor is held for the whole step, so the queue, the counter and the view
        // change are seen together by other code that synchronizes on the overlay.
        synchronized (messageOverlay) {
            try {
                if (!messageOverlay.queue.isEmpty()) {
                    // Counts the messages shown in the current run of the queue; it is reset to 0
                    // only once the queue drains.
                    messageOverlay.displaying++;
                    String message = (String) messageOverlay.queue.remove();
                    TextView messageView = messageOverlay.label;
                    // The label is reused while it is still attached; otherwise the text is handed
                    // to showMessage.
                    if (messageView != null && messageView.isAttachedToWindow()) {
                        messageOverlay.label.setText(message);
                    } else {
                        messageOverlay.showMessage(message);
                    }
                    Handler handler = messageOverlay.handler;
                    // Removing the task before posting keeps a single flush task pending, so every
                    // message restarts the 1000 ms wait and the next flush comes 1 s after the
                    // latest message.
                    handler.removeCallbacks(messageOverlay.getFlushTask());
                    handler.postDelayed(messageOverlay.getFlushTask(), 1000L);
                    return;
                }
                messageOverlay.displaying = 0;
            } catch (Exception unused) {
                return;
            }
            try {
                // Reached only when the queue is empty; a failed removal, for example when the
                // container is not attached to the window manager, is ignored.
                messageOverlay.contextProvider.getWindowHost().getWindowManager().removeView(messageOverlay.container);
            } catch (Exception unused2) {
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case returns when its work is done, so no case falls into another; codes not listed
        // go to default.
        switch (this.type) {
            case 0:
                ForumDetailFragment forumDetailFragment = (ForumDetailFragment) this.target;
                ScreenBinding screenBinding = forumDetailFragment.binding;
                if (screenBinding != null) {
                    // The size comes from the system resources, which means the whole display
                    // rather than this app's window.
                    int i = Resources.getSystem().getDisplayMetrics().widthPixels;
                    int i2 = Resources.getSystem().getDisplayMetrics().heightPixels;
                    View view = screenBinding.bottomView;
                    boolean z = false;
                    // A view that is null or not shown leaves z false, so no page is loaded.
                    if (view != null && view.isShown()) {
                        Rect rect = new Rect();
                        view.getGlobalVisibleRect(rect);
                        // intersect clips rect to the screen and returns true only if part of the
                        // bottom view lies on it. For example, on a 1080x2340 display a bottom
                        // view visible at (0,2300)-(1080,2400) overlaps, so the next page loads.
                        z = rect.intersect(new Rect(0, 0, i, i2));
                    }
                    if (z) {
                        forumDetailFragment.viewModel.controller.loadNextPage();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                PostFlusher postFlusher = (PostFlusher) this.target;
                postFlusher.getClass();
                try {
                    // 0 is Toast.LENGTH_SHORT; any exception, such as one from getting the
                    // context, is dropped silently.
                    Toast.makeText(postFlusher.host.getInflater().getContext(), postFlusher.message, 0).show();
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 3:
                ReviewDialogState reviewDialogState = (ReviewDialogState) this.target;
                // The review dialog is built only once; a later run while dialog is set does
                // nothing.
                if (reviewDialogState.dialog == null) {
                    ButtonRowBinding2 buttonRowBinding2 = (ButtonRowBinding2) DataBindingUtil.inflate(reviewDialogState.host.getInflater(), R.layout.include_dialog_dual1, null, false);
                    buttonRowBinding2.mSecondaryButton.setOnClickListener(new FragmentClickListener(11, reviewDialogState));
                    buttonRowBinding2.mPrimaryButton.setOnClickListener(new HelpLinkClickListener());
                    DialogInfo.EventMessageBuilder eventMessageBuilder = new DialogInfo.EventMessageBuilder();
                    eventMessageBuilder.titleRes = -1;
                    eventMessageBuilder.cancelable = true;
                    eventMessageBuilder.customView = buttonRowBinding2.l;
                    eventMessageBuilder.positiveListener = new DialogClickListener(3, reviewDialogState);
                    eventMessageBuilder.positiveTextRes = R.string.review_later;
                    eventMessageBuilder.dismissListener = new DialogDismissListener(0, reviewDialogState);
                    // The reject button is added only when a listener exists; DialogActionListener
                    // type 1 passes its click on to that listener.
                    if (reviewDialogState.listener != null) {
                        eventMessageBuilder.negativeTextRes = R.string.prompt_delete_gallery_reject;
                        eventMessageBuilder.negativeListener = new DialogActionListener(1, reviewDialogState);
                    }
                    AlertDialog dialog = AppUtils.createAlertDialog(reviewDialogState.host.getInflater().getContext(), new DialogInfo(eventMessageBuilder), true);
                    // A failed show is ignored, but the fields below are still filled in, so
                    // dialog is set either way and this branch does not try again.
                    try {
                        dialog.show();
                    } catch (Exception unused2) {
                    }
                    CountdownButton countdownButton = reviewDialogState.timerState;
                    MaterialButton materialButton = buttonRowBinding2.mSecondaryButton;
                    // Under the countdown button's monitor it is stopped and pointed at the new
                    // secondary button, and that button's current text is kept in originalText.
                    synchronized (countdownButton) {
                        countdownButton.running = false;
                        countdownButton.button = materialButton;
                        countdownButton.originalText = materialButton.getText();
                    }
                    reviewDialogState.dialog = dialog;
                    reviewDialogState.binding = buttonRowBinding2;
                    // The state is filled in only after the dialog and countdown are ready, and
                    // then updateView(false) refreshes the dialog from it.
                    reviewDialogState.loading = false;
                    reviewDialogState.updateView(false);
                    return;
                }
                return;
            case 4:
                showNextMessage();
                return;
            case 5:
                RecordManager recordManager = (RecordManager) this.target;
                // The buckets are reset before the popup is made visible again (0 is
                // View.VISIBLE), and its consumed flag is cleared at the same time.
                recordManager.resetBuckets();
                GestureFrameLayout gestureFrameLayout = recordManager.popupController.popup;
                if (gestureFrameLayout != null) {
                    gestureFrameLayout.consumed = false;
                    gestureFrameLayout.setVisibility(0);
                    return;
                }
                return;
            case 6:
                ((CaptureController) this.target).flags.add(32L);
                return;
            case 7:
                FormViewBuilder formViewBuilder = (FormViewBuilder) this.target;
                ElementSpec elementSpec = formViewBuilder.session;
                // Without a pending session there is nothing to show.
                if (elementSpec != null) {
                    // Every item of the spec goes into one group with orientation 1, and the view
                    // type of that group picks the renderer.
                    GroupElement groupElement = (GroupElement) formViewBuilder.registry.createView(WidgetType.GROUP, null, null);
                    groupElement.setOrientation(1);
                    groupElement.addAll(elementSpec.getItems());
                    FormViewBuilder.ViewRenderer renderer = FormViewBuilder.createRenderer(groupElement.getViewType());
                    // When no renderer exists for that type, the session is dropped and the form
                    // is never shown.
                    if (renderer == null) {
                        formViewBuilder.session = null;
                        return;
                    }
                    DialogInfo.EventMessageBuilder eventMessageBuilder2 = new DialogInfo.EventMessageBuilder();
                    eventMessageBuilder2.positiveListener = new FormViewBuilder.PositiveClickListener(formViewBuilder);
                    eventMessageBuilder2.negativeListener = new FormViewBuilder.NegativeClickListener(formViewBuilder);
                    // The title is the spec's label when it is non-empty; otherwise the default
                    // form title resource is used.
                    if (!Utils2.isEmpty(elementSpec.getLabel())) {
                        eventMessageBuilder2.title = elementSpec.getLabel();
                    } else {
                        eventMessageBuilder2.titleRes = R.string.default_form_title;
                    }
                    WindowHost windowHost = formViewBuilder.host;
                    Context context = windowHost.getInflater().getContext();
                    eventMessageBuilder2.cancelable = true;
                    eventMessageBuilder2.positiveTextRes = 2131953158;
                    AlertDialog formDialog = AppUtils.createAlertDialog(context, new DialogInfo(eventMessageBuilder2), true);
                    // The dialog and the renderer are stored on the spec before the form view is
                    // built from it.
                    elementSpec.setResult(formDialog);
                    elementSpec.setExtra(renderer);
                    View formView = renderer.createView(elementSpec, groupElement, windowHost.getInflater().getContext());
                    // The form is wrapped in a ScrollView so a form taller than the dialog can
                    // still be scrolled through.
                    ScrollView scrollView = new ScrollView(windowHost.getInflater().getContext());
                    scrollView.addView(formView);
                    renderer.onHide();
                    formDialog.setView(scrollView);
                    formDialog.show();
                    // Button texts are changed only after show, because an AlertDialog creates its
                    // buttons then; -1 is the positive button and -2 the negative. Helper text
                    // relabels the positive button and key text the negative, each only when it is
                    // non-empty.
                    if (!Utils2.isEmpty(elementSpec.getHelper())) {
                        TextView positiveButton = formDialog.getButton(-1);
                        if (positiveButton != null) {
                            positiveButton.setText(elementSpec.getHelper());
                        }
                    }
                    if (!Utils2.isEmpty(elementSpec.getKey())) {
                        TextView negativeButton = formDialog.getButton(-2);
                        if (negativeButton != null) {
                            negativeButton.setText(elementSpec.getKey());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 8:
                LabeledDragView labeledDragView = (LabeledDragView) this.target;
                Rect rect2 = labeledDragView.bounds;
                // Runs only for a view that has bounds and is still attached, since
                // updateViewLayout needs the view to be in a window.
                if (rect2 != null && labeledDragView.isAttachedToWindow()) {
                    WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) labeledDragView.getLayoutParams();
                    if (layoutParams == null) {
                        // If the view has no window params yet, the drag helper supplies a new
                        // set.
                        layoutParams = labeledDragView.dragHelper.createLayoutParams();
                    }
                    Rect rect3 = labeledDragView.bounds;
                    // The bounds are copied into the window params: bounds of (100,200)-(400,600)
                    // give x 100, y 200, width 300 and height 400.
                    layoutParams.x = rect3.left;
                    layoutParams.y = rect3.top;
                    layoutParams.width = rect3.width();
                    layoutParams.height = labeledDragView.bounds.height();
                    labeledDragView.windowManager.updateViewLayout(labeledDragView, layoutParams);
                    return;
                }
                return;
            case 9:
                GuideOverlayView guideOverlayView = (GuideOverlayView) this.target;
                // overlayOffset is refreshed with the overlay's current screen position before a
                // step is drawn.
                guideOverlayView.getLocationOnScreen(guideOverlayView.overlayOffset);
                int index = guideOverlayView.index;
                ArrayList arrayList = guideOverlayView.pendingSteps;
                // An index at or past the size of the pending list means no step is left, so
                // nothing is shown.
                if (index < arrayList.size()) {
                    guideOverlayView.showStep((LabeledSource) arrayList.get(guideOverlayView.index));
                    return;
                }
                return;
            case 10:
                PopupController popupController = (PopupController) this.target;
                GestureFrameLayout gestureFrameLayout2 = popupController.popup;
                if (gestureFrameLayout2 != null) {
                    // The listener is cleared and popup is nulled, so the removed view keeps no
                    // listener and a second run finds null and does nothing.
                    gestureFrameLayout2.listener = null;
                    popupController.windowManager.removeView(gestureFrameLayout2);
                    popupController.popup = null;
                    return;
                }
                return;
            case 11:
                ((Settings2) this.target).prefs.edit().clear().commit();
                return;
            case 12:
                ((PlayModeService) this.target).tutorialManager.add(64L);
                return;
            case 13:
                ((ResultCallback) this.target).accept(null);
                return;
            case 14:
                Activity activity = (androidx.activity.ComponentActivity) this.target;
                // A null target fails at once with the message this$0.
                java.util.Objects.requireNonNull(activity, "this$0");
                activity.invalidateOptionsMenu();
                return;
            case 16:
                OverlayPanel.hideSuper((OverlayPanel) this.target);
                return;
            case 19:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            default: {
                // The default branch serves every type without its own case: it shows the soft
                // keyboard for the target view.
                View view2 = (View) this.target;
                Context context = view2.getContext();
                int sdk = Build.VERSION.SDK_INT;
                Object service;
                // From API 23 the service is looked up by class through ContextCompat; below that
                // its name is resolved first and then fetched by name, giving null if no name is
                // found.
                if (sdk >= 23) {
                    service = androidx.core.content.ContextCompat.getSystemService(context, InputMethodManager.class);
                } else {
                    String serviceName;
                    if (sdk >= 23) {
                        serviceName = androidx.core.content.ContextCompat.getSystemServiceName(context, InputMethodManager.class);
                    } else {
                        serviceName = androidx.core.content.ContextCompat.getSystemServiceName(context, InputMethodManager.class);
                    }
                    service = serviceName != null ? context.getSystemService(serviceName) : null;
                }
                ((InputMethodManager) service).showSoftInput(view2, 1);
                return;
            }
        }
    }
}
