package app.setup;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import app.base2.BaseViewModel;
import app.event.CaptureEvent;
import app.screen.ErrorView;

import java.util.ArrayList;
import java.util.List;

/**
 * The setup wizard: its pages by key (device 0, version 1, start 2, permission 3, ready 4,
 * capture 5 and 6, simple 7), the order they are shown in and the current step. stepLive tells
 * the screen the step to show, touchLive to rebuild its pages, finishLive to leave the wizard.
 */
public class WizardViewModel extends BaseViewModel {
    /** The bound property that tells the step changed (the buttons read it). */
    public static final int STEP_PROPERTY = 61;

    public final SparseArray<BasePage> pages = new SparseArray<>();
    public final List<Integer> pageOrder = new ArrayList<>();
    public final MutableLiveData<CaptureEvent<Integer>> stepLive = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent<Boolean>> touchLive = new MutableLiveData<>();
    public final MutableLiveData<CaptureEvent<Boolean>> finishLive = new MutableLiveData<>();
    public int step;
    public DevicePage devicePage;
    public VersionPage versionPage;
    public StartPage startPage;
    public PermissionPage permissionPage;
    public ReadyPage readyPage;
    public CapturePage capturePage;
    public SimplePage simplePage;

    public WizardViewModel(ErrorView errorView) {
        super(errorView);
        for (int key = 0; key <= 7; key++) {
            pageOrder.add(key);
        }
    }

    /** The page of the current step, or null when no page is attached under its key. */
    public final BasePage currentPage() {
        if (step < 0 || step >= pageOrder.size()) {
            return null;
        }
        return pages.get(pageOrder.get(step));
    }

    /** Forward goes to the next page (past the last one the wizard ends), else to the previous one. */
    public final void proceed(boolean forward) {
        if (forward) {
            moveTo(step + 1);
        } else if (step > 0) {
            moveTo(step - 1);
        }
    }

    /** Shows the page at position; a position past the last page ends the wizard. */
    public final void moveTo(int position) {
        if (position >= pageOrder.size()) {
            finishLive.setValue(CaptureEvent.create());
            return;
        }
        step = Math.max(position, 0);
        stepLive.setValue(new CaptureEvent<>(step));
    }

    /** Tells the bound views that the given property (the step, 61) changed. */
    public final void dispatchStep(int property) {
        dispatchUpdate(property);
    }

    public final void setComplete(int property) {
        dispatchStep(property);
    }
}
