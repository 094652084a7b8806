package app.capture.listener;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import app.model7.SearchTarget;
import app.photo.OverlayRegionView;
import app.photo.OverlayTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The regions and texts a playing script shows over the screen, each in an overlay window of its
 * own, by kind and tag. Scripts run off the main thread: the windows are shown and taken down on the
 * overlay host's handler, in the order asked, so an item taken down before its show ran goes too;
 * getItem looks the view up at once.
 */
public final class OverlayItemWindows implements OverlayItemStore {
    private final WindowHost host;
    private final Map<String, OverlayView> views = new HashMap<>();

    public OverlayItemWindows(WindowHost host) {
        this.host = host;
    }

    private static String key(SearchTarget target, String label) {
        return target.getVal() + ":" + label;
    }

    private void onMain(Runnable task) {
        Handler handler = host.getHandler();
        if (handler.getLooper().isCurrentThread()) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    /** Shows the item under the tag: its view is made on first use and follows the item from then on. */
    @Override
    public void updateItem(String tag, OverlayItem item) {
        String key = key(item.type, tag);
        onMain(() -> {
            WindowController windows = host.getWindowHost();
            OverlayView view;
            synchronized (views) {
                view = views.get(key);
            }
            if (view == null) {
                Context context = host.getInflater().getContext();
                view = item.type == SearchTarget.REGION ? new OverlayRegionView(context) : new OverlayTextView(context, null);
                view.setState(item);
                WindowManager.LayoutParams params = windows.newLayoutParams();
                view.getView().setLayoutParams(params);
                view.applyLayoutParams(false);
                windows.addView(view.getView(), params);
                synchronized (views) {
                    views.put(key, view);
                }
            } else {
                view.updateFromState(windows.getWindowManager(), item);
            }
        });
    }

    /** Takes down the one item of this kind under the label. */
    @Override
    public void putItem(SearchTarget searchTarget, String label) {
        String key = key(searchTarget, label);
        onMain(() -> {
            OverlayView view;
            synchronized (views) {
                view = views.remove(key);
            }
            if (view != null) {
                dismiss(view);
            }
        });
    }

    /** Takes down every item of the kind. */
    @Override
    public void removeItem(SearchTarget searchTarget) {
        String prefix = searchTarget.getVal() + ":";
        onMain(() -> {
            ArrayList<OverlayView> gone = new ArrayList<>();
            synchronized (views) {
                for (Iterator<Map.Entry<String, OverlayView>> it = views.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, OverlayView> entry = it.next();
                    if (entry.getKey().startsWith(prefix)) {
                        gone.add(entry.getValue());
                        it.remove();
                    }
                }
            }
            for (OverlayView view : gone) {
                dismiss(view);
            }
        });
    }

    @Override
    public void clear() {
        onMain(() -> {
            ArrayList<OverlayView> gone;
            synchronized (views) {
                gone = new ArrayList<>(views.values());
                views.clear();
            }
            for (OverlayView view : gone) {
                dismiss(view);
            }
        });
    }

    @Override
    public OverlayView getItem(SearchTarget searchTarget, String label) {
        synchronized (views) {
            return views.get(key(searchTarget, label));
        }
    }

    private void dismiss(OverlayView view) {
        onMain(() -> {
            View shown = view.getView();
            if (shown.getParent() != null) {
                host.getWindowHost().removeView(shown);
            }
        });
    }
}
