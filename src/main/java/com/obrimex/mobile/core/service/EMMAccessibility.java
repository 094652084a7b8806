package com.obrimex.mobile.core.service;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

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
}
