/*
 * Tracks open screens in three places: a main back stack, per-flow stacks looked up by the
 * fragment manager's getRetryCount value, and a queue of screens waiting to show. Screens are
 * created, hidden, restored and destroyed through the factory, and after most changes every
 * registered StackListener is told through onChanged. The constructor subscribes the stack to the
 * fragment manager, so that manager must not be null. Screens open through navigate or pushScreen
 * and close through popScreen or closeScreen. clearAll destroys queued and back-stack screens but
 * leaves the per-flow stacks as they are.
 */
package app.check;

import app.attributes.AttributeBundle;

import app.capture.listener.WindowHost;

import app.converters.ViewOverlayBase;

import app.ui7.ProviderLookup;
import app.ui7.ScreenView;
import screencore.StackListener;

import app.api2.SessionApi;

import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Stack;

public class ScreenStack {
    public final ProviderLookup host;
    public final ViewOverlayBase factory;
    public final SessionApi fragmentManager;
    /**
     * Per-flow stacks are created on first push by pushScreenForSubflow and are read by the
     * current getRetryCount value in pushes and pops.
     */
    public final SparseArray<Stack<ScreenView>> screenStacksByKey = new SparseArray<>();
    /**
     * The main stack: replaceScreen pushes onto it and the two-argument popScreen pops from it.
     */
    public final Stack<ScreenView> backStack = new Stack<>();
    /**
     * Queued screens: popScreen takes one from the front to show next, while closing a queued
     * screen removes it from the back.
     */
    public final LinkedList<ScreenView> pendingQueue = new LinkedList<>();
    public final ArrayList listeners = new ArrayList<>();

    public ScreenStack(ProviderLookup host, ViewOverlayBase factory, SessionApi fragmentManager) {
        this.host = host;
        this.factory = factory;
        this.fragmentManager = fragmentManager;
        fragmentManager.subscribe(this);
    }

    /**
     * Trims the flow stack for screenId down to maxSize screens, destroying them from the top. For
     * example, a stack of 5 with a maxSize of 2 destroys 3. An id of 0, a missing stack, or a
     * stack already at or below maxSize does nothing.
     */
    public final void destroyScreensToDepth(int screenId, int maxSize) {
        if (screenId == 0) {
            return;
        }
        Stack<ScreenView> stack = this.screenStacksByKey.get(screenId);
        if (stack != null && stack.size() != maxSize) {
            while (stack.size() > maxSize) {
                ScreenView popped = stack.pop();
                this.factory.destroyScreen(popped);
            }
        }
    }

    /**
     * The stack used is the current flow's, not one keyed by screenId, which only picks what to
     * create. The previous top is hidden before the new screen is created, and listeners are told
     * even when the factory returns null and nothing is pushed.
     */
    public final void pushScreenForSubflow(int screenId, AttributeBundle data) {
        if (screenId == 0) {
            return;
        }
        int currentFlowId = this.fragmentManager.getRetryCount();
        Stack<ScreenView> flowStack = this.screenStacksByKey.get(currentFlowId);
        if (flowStack == null) {
            flowStack = new Stack<>();
            this.screenStacksByKey.put(currentFlowId, flowStack);
        }
        if (!flowStack.isEmpty()) {
            this.factory.setScreenVisible(flowStack.peek(), false);
        }
        ScreenView screen = this.factory.createScreenForPush(screenId, data, this);
        if (screen != null) {
            flowStack.push(screen);
        }
        this.notifyListeners(screen, false);
    }

    /**
     * Calls onChanged on each listener in registration order. Every element must be a
     * StackListener, or the loop's cast throws.
     */
    public final void notifyListeners(ScreenView screen, boolean isMainStack) {
        for (StackListener listener : (ArrayList<StackListener>) this.listeners) {
            listener.onChanged();
        }
    }

    /** Opens a screen on the main stack: the name the presenters and handlers call it by. */
    public final void navigate(int screenId, AttributeBundle data) {
        replaceScreen(screenId, data);
    }

    /** Opens a screen of the current flow: the name the overlay's screen requests use. */
    public final void pushScreen(int screenId, AttributeBundle data) {
        pushScreenForSubflow(screenId, data);
    }

    /** Resumes a screen that is on top again and tells the listeners. */
    public final void activate(ScreenView screen, boolean isMainStack) {
        screen.enable();
        this.notifyListeners(screen, isMainStack);
    }

    /**
     * If the top screen already has this layout id, it only receives the new data and nothing is
     * created. Otherwise the new screen is created before the old top is hidden or any screens are
     * cleared.
     */
    public final void replaceScreen(int screenId, AttributeBundle data) {
        if (screenId == 0) {
            return;
        }
        ScreenView screenToReplace = null;
        if (this.backStack.size() > 0) {
            screenToReplace = this.backStack.peek();
            if (screenToReplace.getLayoutId() == screenId) {
                screenToReplace.setListener(data);
                return;
            }
        }
        ScreenView newScreen = this.factory.createScreen(screenId, data, this);
        if (screenToReplace != null) {
            this.factory.setScreenVisible(screenToReplace, false);
        }
        int destinationIdToClear;
        boolean inclusive;

        // Key 51 in data names a layout id to clear back to. The mere presence of key 52 makes
        // that clear inclusive.
        if (data == null || !data.hasKey(51)) {
            this.host.getProvider(screenId);
            this.host.getProvider(screenId);
            destinationIdToClear = 0;
            inclusive = false;
        } else {
            destinationIdToClear = data.getInt(51, 0);
            inclusive = data.hasKey(52);
        }

        // Pops screens down to the destination; the destination itself is popped only when inclusive.
        if (destinationIdToClear != 0) {
            // For example, with [A, B, C] and destination B, the stack before the push is [A, B],
            // or [A] when inclusive. If B is not on the stack, the whole stack is emptied.
            while (this.backStack.size() > 0) {
                boolean reachedDestination = false;
                if (this.backStack.peek().getLayoutId() == destinationIdToClear) {
                    if (!inclusive) {
                        break;
                    }
                    reachedDestination = true;
                }
                this.factory.destroyScreen(this.backStack.pop());
                if (reachedDestination) {
                    break;
                }
            }
        }

        this.backStack.push(newScreen);
        this.notifyListeners(newScreen, true);
    }

    /**
     * Destroys queued screens newest first and then back-stack screens from the top. Listeners are
     * not told.
     */
    public final void clearAll() {
        while (this.pendingQueue.size() > 0) {
            this.factory.destroyScreen(this.pendingQueue.removeLast());
        }
        while (this.backStack.size() > 0) {
            this.factory.destroyScreen(this.backStack.pop());
        }
    }

    /**
     * Chooses what closes, in this order: a queued dialog at the end of the queue, then a dialog
     * on top of the current flow's stack, and otherwise whatever the two-argument popScreen
     * closes.
     */
    public final void popScreen(AttributeBundle data) {
        // A queued dialog shows in its own window over the stack: it is the one that closes.
        boolean closesQueuedScreen = this.pendingQueue.size() > 0 && this.pendingQueue.getLast() instanceof app.ui6.BaseDialogFragment;
        // Else a dialog that a screen opened in its flow (a step's dialog) closes, and the flow's
        // screen below it shows again.
        Stack<ScreenView> flowStack = this.screenStacksByKey.get(this.fragmentManager.getRetryCount());
        if (!closesQueuedScreen && flowStack != null && !flowStack.isEmpty() && flowStack.peek() instanceof app.ui6.BaseDialogFragment) {
            this.factory.destroyScreen(flowStack.pop());
            if (!flowStack.isEmpty()) {
                this.factory.restore(flowStack.peek(), null);
            }
            this.notifyListeners(null, false);
            return;
        }
        popScreen(data, closesQueuedScreen);
    }

    /** Closes screen: the queued screen when it is the last queued one, else the top of the stack. */
    public final void closeScreen(ScreenView screen, AttributeBundle data) {
        popScreen(data, this.pendingQueue.size() > 0 && this.pendingQueue.getLast() == screen);
    }

    /**
     * When closesQueuedScreen is true, the last queued screen is destroyed and the back stack is
     * left alone. Otherwise an empty back stack makes this call do nothing.
     */
    public final void popScreen(AttributeBundle data, boolean closesQueuedScreen) {
        if (closesQueuedScreen) {
            this.factory.destroyScreen(this.pendingQueue.removeLast());
            this.notifyListeners(null, false);
            return;
        }
        if (this.backStack.size() == 0) {
            return;
        }
        ScreenView poppedScreen = this.backStack.pop();
        this.factory.destroyScreen(poppedScreen);
        // A screen queued while the popped one showed (a new step's first screen) comes next.
        if (this.pendingQueue.size() > 0) {
            ScreenView next = this.pendingQueue.removeFirst();
            this.backStack.push(next);
            this.factory.restore(next, null);
            this.notifyListeners(next, true);
            return;
        }

        ScreenView topScreen = null;
        if (this.backStack.size() > 0) {
            topScreen = this.backStack.peek();
        }

        // The back stack is now empty, so listeners are told with no screen.
        if (topScreen == null) {
            this.notifyListeners(null, true);
            return;
        }

        android.view.View shown = topScreen.view;
        // The screen under the popped one gets a freshly inflated view, built from data with the
        // window host's inflater and the factory's container. The factory's windowHost must be a
        // WindowHost and its container a ViewGroup.
        topScreen.view = topScreen.createView(((WindowHost) this.factory.windowHost).getInflater(),
                (ViewGroup) this.factory.container, data);
        // The rebuilt view takes the place of the one hidden while the popped screen showed.
        if (shown != null && shown.getParent() instanceof ViewGroup) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
        this.factory.restore(topScreen, null);
        topScreen.init();
        topScreen.enable();
        this.notifyListeners(topScreen, true);
    }

    public final void enqueueScreen(int screenId, AttributeBundle data) {
        // Only a repeat of the last queued layout id is skipped. For example, queuing X, Y, X
        // keeps three screens, while X, X keeps one.
        if (this.pendingQueue.size() <= 0 || this.pendingQueue.getLast().getLayoutId() != screenId) {
            this.pendingQueue.add(this.factory.createScreen(screenId, data, this));
        }
    }
}
