/*
 * Mirrors one HomeResponse into lookup tables for badge counts and sends a rebuilt copy back out.
 * applyState clears and refills the tables, copies the scalar fields, stores the response and then
 * notifies listeners. getCount reads only itemsByKey, and totalCount is fixed at apply time.
 * publish does nothing until applyState has stored a non-null response; after that it combines the
 * stored lists with the current keys and scalar fields.
 */
package app.badge;

import app.client.ApiClientFactory;
import app.common.MessageListener;

import app.attributes.FlowUtils;
import app.data.model.HomeResponse;
import app.data.model.MacroVersion;
import app.data.model.NoticeInfo;
import app.data.model.TreeNode;
import app.fileutil.ResourceStorage;
import app.ui2.BackgroundTask;

import app.callback.ErrorCallback;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class CountState {

    public final ResourceStorage host;
    public final LinkedHashSet<MessageListener> listeners = new LinkedHashSet<>();
    public HomeResponse state;
    /**
     * Macro id mapped to its version code; holds only the macros of the most recent applyState.
     */
    public final SparseIntArray countByKey = new SparseIntArray();
    /**
     * Holds top-level activities and their direct non-null children in one map by id, so a later
     * node with the same id replaces an earlier one.
     */
    public final SparseArray<TreeNode> itemsByKey = new SparseArray<>();
    /**
     * Non-null thread ids. publish turns them into a list in HashSet iteration order, not the
     * order received.
     */
    public final HashSet keys = new HashSet();
    /**
     * Sum of the counts of every activity and every non-null child, counted once each as they are
     * put in the map.
     */
    public int totalCount;
    public int rowCount;
    public int columnCount;
    public int spacing;
    public String label;
    public NoticeInfo style;

    public CountState(ResourceStorage host) {
        this.host = host;
    }

    /**
     * With applyFilter false, returns the node's own count; with true, it adds its direct non-null
     * children's counts. For example, a node of 2 with children 3 and 4 gives 9 or 2. Keys of zero
     * or less, or keys that are absent, give 0.
     */
    public final int getCount(int key, boolean applyFilter) {
        if (key <= 0) {
            return 0;
        }
        TreeNode item = itemsByKey.get(key, null);
        if (item == null) {
            return 0;
        }
        if (!applyFilter) {
            return item.getCount();
        }
        int count = item.getCount();
        if (item.getChilds() != null) {
            for (TreeNode child : item.getChilds()) {
                if (child == null) {
                    continue;
                }
                count += child.getCount();
            }
        }
        return count;
    }

    /**
     * Calls listeners in the order they were first added; the LinkedHashSet calls a listener added
     * twice only once.
     */
    public final void notifyListeners() {
        Iterator<MessageListener> it = listeners.iterator();
        while (it.hasNext()) {
            MessageListener next = it.next();
            next.onCountChanged(this);
        }
    }

    public final void publish() {
        HomeResponse toSend;
        if (state == null) {
            toSend = null;
        } else {
            // Macros, activities and updates come from the stored response, while keys and the
            // scalar fields are the values held here.
            toSend = new HomeResponse(state.getMacros(), state.getActivities(), new ArrayList<>(keys), rowCount,
                    columnCount, spacing, label, style, state.getUpdates());
        }
        if (toSend == null) {
            return;
        }
        FlowUtils.subscribeAndObserve(new BackgroundTask(this, 10, toSend), new ApiClientFactory(), new ErrorCallback(7));
    }


    /**
     * A null response is ignored and leaves all earlier data in place.
     */
    public final void applyState(HomeResponse state) {
        if (state == null) {
            return;
        }
        // Each table is cleared before it is refilled, so entries from an earlier response never
        // remain.
        countByKey.clear();
        if (state.getMacros() != null) {
            for (MacroVersion item : state.getMacros()) {
                countByKey.put(item.getId(), item.getVersionCode());
            }
        }
        itemsByKey.clear();
        totalCount = 0;
        if (state.getActivities() != null) {
            for (TreeNode item : state.getActivities()) {
                itemsByKey.put(item.getId(), item);
                totalCount += item.getCount();
                if (item.getChilds() != null) {
                    for (TreeNode it2 : item.getChilds()) {
                        if (it2 == null) {
                            continue;
                        }
                        itemsByKey.put(it2.getId(), it2);
                        totalCount += it2.getCount();
                    }
                }
            }
        }
        keys.clear();
        if (state.getThreads() != null) {
            for (Integer item : state.getThreads()) {
                if (item == null) {
                    continue;
                }
                keys.add(item);
            }
        }
        rowCount = state.getMacroCount();
        columnCount = state.getNewsCount();
        spacing = state.getThreadCount();
        label = state.getTopics();
        style = state.getNotificationPsa();
        // The response is stored and listeners are called only after every table is rebuilt, so
        // callbacks see consistent data.
        this.state = state;
        notifyListeners();
    }
}
