package app.task;

import app.ui.ScreenOffPresenter;
import app.ui.MessageListPresenter;

import app.macro.ui.ConfirmClickListener;
import app.macro.ui.DialogActionListener;
import app.macro.ui.DismissObserver;

import app.photo.ConnectedContainerLayout;
import app.photo.DragTextView;

import app.capture.listener.WindowController;

import app.screen.BasePresenter;

import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.obrimex.mobile.customview.ActionSheetView;
import com.obrimex.mobile.fragment.ForumDetailFragment;
import com.obrimex.mobile.fragment.MacroCreateFragment;
import com.obrimex.mobile.fragment.MacroDetailFragment;
import com.obrimex.mobile.fragment.ManageBlockFragment;

import app.host.BaseActivity;
import app.host.Provider5;

import app.util.AppUtils;

import app.data.model.MacroDetail2;


import app.ui4.TutorialManager;

import app.presenter2.PlaybackPresenter;

import app.event.ResultEvent;

import app.dialog.DialogInfo;

import app.capture.RingtoneController;

import app.session.SessionPresenter;

import app.runtime.task.FontLoadTask;

import app.drag.DragListenerFanout;

import model.LabeledPoint;

import app.subscription.AdSubscription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class DispatchTask implements Runnable {
    public final int kind;

    public final Object target;

    public final Object payload;

    public DispatchTask(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    List list = (List) payload;
                    DataLoader loader = (DataLoader) target;
                    loader.items = new ArrayList<>(list);
                    loader.callback.onDataChanged();
                    return;
                }
            case 1:
                ((MessageListPresenter) target).host.showMessage((String) payload);
                return;
            case 2:
                ((ScreenOffPresenter) target).adView.bind((AdSubscription) payload);
                return;
            case 3:
                {
                    app.session.SessionPresenter viewModel = ((ForumDetailFragment) target).viewModel;
                    if (viewModel != null) {
                        viewModel.onTrackChanged((String) payload);
                    }
                    return;
                }
            case 4:
                {
                    TutorialManager macroRepository = ((MacroCreateFragment) target).tutorialManager;
                    BaseActivity activity = (BaseActivity) payload;
                    if (activity != null) {
                        if (!macroRepository.settings.prefs.getBoolean("TutVidShown", false)) {
                            try {
                                DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
                                builder.titleRes = 2131953197;
                                builder.layoutRes = 2131493173;
                                builder.positiveRes = 2131953213;
                                builder.positiveListener = new ConfirmClickListener(5, activity);
                                builder.negativeRes = 2131953063;
                                builder.negativeListener = new DialogActionListener(3, activity);
                                builder.dismissListener = new DismissObserver(1, macroRepository);
                                AppUtils.createAlertDialog(activity, new DialogInfo(builder), false).show();
                            } catch (Exception unused) {
                            }
                        }
                    }
                    return;
                }
            case 5:
                {
                    PlaybackPresenter viewModel = ((MacroDetailFragment) target).viewModel;
                    if (viewModel != null) {
                        MacroDetail2 macro = viewModel.playlist;
                        String currentId = macro == null ? null : macro.getId();
                        String macroId = (String) payload;
                        if (Objects.equals(macroId, currentId)) {
                            SessionPresenter session = viewModel.session;
                            ResultEvent event = new ResultEvent<>(null, Boolean.TRUE);
                            session.results.post(event);
                            viewModel.onCurrentMacroRemoved();
                        }
                        viewModel.macroList.removeMacro(macroId);
                    }
                    return;
                }
            case 6:
                {
                    BasePresenter presenter = ((ManageBlockFragment) target).presenter;
                    int intValue = (Integer) payload;
                    ((DataLoader) presenter.loader).removeItem(intValue);
                    return;
                }
            case 7:
                {
                    View view = (View) target;
                    if (view.isAttachedToWindow()) {
                        ((WindowController) payload).removeView(view);
                    }
                    return;
                }
            case 8:
                {
                    int sdk = Build.VERSION.SDK_INT;
                    RingtoneController controller = (RingtoneController) target;
                    String message = (String) payload;
                    if (sdk >= 33) {
                        controller.messageSink.enqueueMessage(message);
                    } else {
                        Toast.makeText(controller.contextProvider.getLayoutInflater().getContext(), message, 0).show();
                    }
                    return;
                }
            case 9:
                {
                    ScrollView scrollView = ((ActionSheetView) target).verticalScroll;
                    if (scrollView != null) {
                        int[] position = (int[]) payload;
                        scrollView.scrollTo(position[0], position[1]);
                    }
                    return;
                }
            case 10:
                {
                    ConnectedContainerLayout container = (ConnectedContainerLayout) target;
                    List points = (ArrayList) payload;
                    if (points != null && points.size() > 0) {
                        ArrayList removed = new ArrayList<>();
                        LinkedHashMap pointMap = container.points;
                        for (LabeledPoint point : (Collection<LabeledPoint>) pointMap.values()) {
                            if (!points.contains(point)) {
                                removed.add(point.label);
                            }
                        }
                        int size = removed.size();
                        ArrayList markerViews = container.markerViews;
                        if (size > 0) {
                            for (String label : (ArrayList<String>) removed) {
                                pointMap.remove(label);
                                View view = container.findMarker(label);
                                container.removeView(view);
                                markerViews.remove(view);
                            }
                        }
                        Point containerTopLeft = container.getContainerTopLeft();
                        LabeledPoint previous = null;
                        FrameLayout.LayoutParams previousParams = null;
                        for (LabeledPoint point : (List<LabeledPoint>) points) {
                            boolean containsKey = pointMap.containsKey(point.label);
                            String label = point.label;
                            if (containsKey) {
                                View view = container.findMarker(label);
                                if (view == null) {
                                    continue;
                                }
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                                Point position = point.point;
                                layoutParams.leftMargin = position.x - containerTopLeft.x;
                                layoutParams.topMargin = position.y - containerTopLeft.y;
                                view.setLayoutParams(layoutParams);
                            } else {
                                DragTextView marker = new DragTextView(container.getContext());
                                marker.dragHelper.enabled = true;
                                DragListenerFanout listeners = marker.listeners;
                                listeners.dragStartDelegate = container;
                                listeners.dropDelegate = container;
                                listeners.moveDelegate = container;
                                marker.setOnClickListener(container.markerClickListener);
                                marker.draggable = true;
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                                if (!container.isAttachedToWindow()) {
                                    // Before layout, markers are placed relative to the previously added one.
                                    if (markerViews.size() == 0) {
                                        params.leftMargin = 0;
                                        params.topMargin = 0;
                                    } else if (previous != null && previousParams != null) {
                                        Point position = point.point;
                                        int x = position.x;
                                        Point previousPosition = previous.point;
                                        int dx = x - previousPosition.x;
                                        int dy = position.y - previousPosition.y;
                                        params.leftMargin = previousParams.leftMargin + dx;
                                        params.topMargin = previousParams.topMargin + dy;
                                    }
                                } else {
                                    Point position = point.point;
                                    params.leftMargin = position.x - containerTopLeft.x;
                                    params.topMargin = position.y - containerTopLeft.y;
                                }
                                marker.setTag(label);
                                container.addView(marker, params);
                                markerViews.add(marker);
                                previousParams = params;
                            }
                            pointMap.put(label, point);
                            previous = point;
                        }
                        container.post(new FontLoadTask(9, container));
                        container.updateConnections();
                    }
                    return;
                }
            default:
                {
                    Provider5 provider = (Provider5) target;
                    Intrinsics.checkNotNull(provider);
                    Provider5.Entry entry = (Provider5.Entry) payload;
                    provider.pending.remove(entry);
                    provider.running.remove(entry);
                    return;
                }
        }
    }
}
