package com.obrimex.mobile.core.service;

import android.accessibilityservice.AccessibilityService;
import android.os.Build;
import android.view.accessibility.AccessibilityEvent;

import app.ui2.ControllerRouter;
import clock.CacheClock;

/**
 * The accessibility service through which the app's taps, swipes and gestures reach the screen.
 * The running instance is kept while the system has it connected.
 */
public class EMMAccessibility extends AccessibilityService {
    public static volatile EMMAccessibility instance;

    /** Whether the user has the service switched on and the system connected it. */
    public static boolean isRunning() {
        return instance != null;
    }

    /**
     * Called when the app crashes: the service switches itself off, so that no gesture of a macro
     * that died with the app goes on reaching the screen.
     */
    public static void onCrash() {
        EMMAccessibility service = instance;
        if (service != null) {
            instance = null;
            service.disableSelf();
        }
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // The app reads the screen from its captured frames; window events are not needed.
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * The touch routes through this service: kind 0 sends gestures (Android N and up), kind 1 is
     * the route of the other touch mode. Each is ready while the service is connected.
     */
    public static final class TouchRoute implements ControllerRouter.Route {
        public final int kind;
        /** Where the taps land, from the registry that attached it. */
        public volatile CacheClock points;

        public TouchRoute(int kind) {
            this.kind = kind;
        }

        @Override
        public boolean isReady() {
            return isRunning() && (kind != 0 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
        }

        @Override
        public void attach(CacheClock points) {
            this.points = points;
        }
    }
}
