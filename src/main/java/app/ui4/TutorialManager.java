/*
 * Tracks which tutorials have been shown and shows each one through an action looked up in the
 * TutorialMap by its long bit value. Shown state lives in preferences: a "Tuts" long used as a bit
 * mask, plus per-key "TutShown_" booleans that are also honored. showTutorial checks
 * isTutorialShown unless forced, runs the action, then markShown ORs the bit into the mask.
 */
package app.ui4;

import app.capture.listener.ParserSession;
import app.capture.listener.WindowHost;
import app.prefs.PrefStore;
import app.prefs2.Settings2;
import app.tracking.LabeledSource;
import app.ui.DispatchRunnable;
import app.util2.Utils2;

import panel.ContextAttachable;

import android.content.Context;

import java.util.List;
import java.util.regex.Pattern;

public final class TutorialManager implements ParserSession {

    public final WindowHost host;

    public final Settings2 settings;

    public final TutorialMap actions;

    public TutorialManager(WindowHost windowHost, Settings2 settings2, TutorialMap tutorialMap) {
        this.host = windowHost;
        this.settings = settings2;
        this.actions = tutorialMap;
    }

    @Override
    public final void showTutorial(long j) {
        // Uses the context of the host's view and does not force showing.
        showTutorial(this.host.getView().getContext(), j, false);
    }

    /**
     * A tutorial counts as shown if its named flag is set, or if every bit of j is set in the Tuts
     * mask. Example: Tuts 5 and j 4 give 5 & 4 = 4, so true, while j 2 gives 0, so false. Values
     * without a name skip the flag check.
     */
    @Override
    public final boolean isTutorialShown(long j) {
        String key;
        if (j == 1L) {
            key = "TUT_EDITMODE";
        } else if (j == 2L) {
            key = "TUT_CLICK";
        } else if (j == 4L) {
            key = "TUT_SWIPE";
        } else if (j == 8L) {
            key = "TUT_IMG";
        } else if (j == 16L) {
            key = "TUT_REC";
        } else if (j == 32L) {
            key = "TUT_SS";
        } else if (j == 64L) {
            key = "TUT_PLAYMODE";
        } else if (j == 128L) {
            key = "TUT_LOWVER";
        } else if (j == 256L) {
            key = "TUT_FORUM";
        } else if (j == 512L) {
            key = "TUT_BACKUP";
        } else if (j == 1024L) {
            key = "TUT_REP";
        } else if (j == 2048L) {
            key = "TUT_FREEZE";
        } else if (j == 4096L) {
            key = "TUT_PT";
        } else {
            key = null;
        }
        PrefStore prefs = this.settings.prefs;
        if (key == null || !prefs.getBoolean("TutShown_".concat(key), false)) {
            // "Tuts" holds a bit mask of the tutorials already shown
            long shown = prefs.getLong(0L, "Tuts");
            Pattern pattern = Utils2.uuidPattern;
            if ((shown & j) != j) {
                return false;
            }
        }
        return true;
    }

    public final void scheduleSources(Context context, List<LabeledSource> list) {
        try {
            // Posts a DispatchRunnable with the context and list to the host's handler, 200 ms
            // later; any exception while getting the handler or posting is dropped.
            this.host.getHandler().postDelayed(new DispatchRunnable(context, 8, list), 200L);
        } catch (Exception unused) {
        }
    }

    /**
     * Passing z as true shows the tutorial even if it was already shown. A missing action, or one
     * that throws, still leaves the tutorial marked shown, since markShown runs after the try
     * block.
     */
    public final void showTutorial(Context context, long j, boolean z) {
        if (!z) {
            if (isTutorialShown(j)) {
                return;
            }
        }
        try {
            ContextAttachable contextAttachable = (ContextAttachable) this.actions.get(Long.valueOf(j));
            if (contextAttachable != null) {
                contextAttachable.attachContext(context);
            }
        } catch (Exception unused) {
        }
        markShown(j);
    }

    public final void markShown(long j) {
        PrefStore prefs = this.settings.prefs;
        // ORs into the stored mask so earlier bits stay set; for example, mask 5 with j 2 stores
        // 7.
        prefs.putValue("Tuts", j | prefs.getLong(0L, "Tuts"));
    }
}
