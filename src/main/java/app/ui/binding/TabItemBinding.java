/*
 * Binds a SubEditorPresenter to a tabbed bar made of five lazily inflated pages, a TabLayout and
 * an action button. The presenter's state chooses which page is visible and which tab is selected.
 * Four of its sub-objects, overlayPresenter, settingsTool, successPanel and failPanel, are handed
 * on to the pages' own bindings. K turns change notices into one dirty bit per source, and t maps
 * those bits to exactly the updates that depend on them. The two nested listeners carry input
 * back: a tab change writes state, and the button clears the success handler.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.capture2.CaptureModeHolder;
import app.detail.BaseFunction;
import app.detail.OverlayPresenter;
import app.detail.SubEditorPresenter;
import app.drag.TabChangeListener;
import dialog.IndexCallback;
import app.ui3.BindingUtils;

public final class TabItemBinding extends TabbedBarBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Created on the first pass that has a non-null presenter and reused afterwards; each later
     * pass only swaps the presenter it holds, and the same holds for clickListener.
     */
    public ItemSelectionListener selectionListener;

    public ItemClickListener clickListener;

    /**
     * Bit 0x1 is the overlay, 0x2 settingsTool, 0x4 successPanel and 0x8 failPanel, each set by
     * field 0 of that sub-object. 0x10 marks a replaced presenter or its field 0, 0x20 its field
     * 273, and 0x40 the full refresh from D.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297559, 3);
        sViewsWithIds.put(2131297560, 4);
        sViewsWithIds.put(2131297562, 5);
        sViewsWithIds.put(2131297547, 6);
        sViewsWithIds.put(2131297558, 7);
    }

    public TabItemBinding(DataBindingComponent bindingComponent, View root,
                          ViewStubProxy pageOne, ViewStubProxy pageTwo,
                          ViewStubProxy pageThree, ViewStubProxy pageFour,
                          ViewStubProxy pageFive, TabLayout tabLayout, MaterialButton actionButton) {
        super(bindingComponent, root, pageOne, pageTwo, pageThree, pageFour, pageFive, tabLayout,
                actionButton);
    }

    // True while bindings are waiting to run.
    @Override
    public final boolean C() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public final void D() {
        synchronized (this) {
            // 0x40 is part of every mask t tests, so this single bit reruns every branch.
            this.mDirtyFlags = 0x40;
        }
        M();
    }

    // Sets the dirty flag that belongs to a changed field of an observed object.
    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        // Slots 0 to 3 are the sub-objects t passes to W, and slot 4 is the presenter passed to W
        // in T; for slots 0 to 3 only field 0 counts.
        switch (localFieldId) {
            case 0: {
                BaseFunction status = (BaseFunction) object;
                return onStatusChanged(fieldId);
            }
            case 1: {
                CaptureModeHolder captureConfig = (CaptureModeHolder) object;
                return onIconChanged(fieldId);
            }
            case 2: {
                BaseFunction value = (BaseFunction) object;
                return onValueChanged(fieldId);
            }
            case 3: {
                BaseFunction label = (BaseFunction) object;
                return onLabelChanged(fieldId);
            }
            case 4: {
                SubEditorPresenter textEditorData = (SubEditorPresenter) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                } else if (fieldId == 273) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    // Assigns a variable by its binding id.
    @Override
    public final boolean T(int variableId, @Nullable Object variable) {
        boolean result = false;
        if (342 == variableId) {
            SubEditorPresenter textViewModel = (SubEditorPresenter) variable;
            // Bit 0x10 is in every mask t tests, so a new presenter refreshes all pages, the tab
            // selection and both listeners.
            W(4, textViewModel);
            this.viewModel = textViewModel;
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            s(342);
            M();
            result = true;
        }
        return result;
    }

    /**
     * The four handlers below each map field 0 of their slot to one bit and ignore other fields:
     * slot 0 to 0x1, slot 1 to 0x2, slot 2 to 0x4, slot 3 to 0x8.
     */
    public final boolean onStatusChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLabelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onIconChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onValueChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // Runs the pending bindings.
    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock, so notices that arrive during this pass set bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SubEditorPresenter textEditorData = this.viewModel;
        boolean pageOneSelected = false;
        boolean pageTwoSelected = false;
        boolean pageThreeSelected = false;
        boolean pageFourSelected = false;
        boolean pageFiveSelected = false;
        int pageOneVisibility = 0;
        int pageTwoVisibility = 0;
        int pageThreeVisibility = 0;
        int pageFourVisibility = 0;
        int pageFiveVisibility = 0;
        int currentIndex = 0;
        OverlayPresenter pipOverlay = null;
        CaptureModeHolder captureConfig = null;
        BaseFunction captureStatus = null;
        BaseFunction captureFailure = null;
        ItemSelectionListener selectionListener = null;
        ItemClickListener tabClickListener = null;

        // Mask 0x7F covers all seven bits; every value is computed in this block before any view
        // is touched below.
        if ((dirtyFlags & 0x7FL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                if (textEditorData != null) {
                    pipOverlay = textEditorData.overlayPresenter;
                }
                // Passed to W under slot 0 even when null; field-0 notices on that slot become bit
                // 0x1.
                W(0, pipOverlay);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (textEditorData != null) {
                    currentIndex = textEditorData.state;
                }
                // Example: state 0 makes only pageThreeSelected true, so pageThree gets VISIBLE,
                // the other four GONE, and the TabLayout is told to select index 0. A null
                // presenter also leaves currentIndex at 0, and a state outside 0 to 4 leaves all
                // five pages GONE.
                pageOneSelected = currentIndex == 0x3;
                pageFiveSelected = currentIndex == 0x2;
                pageTwoSelected = currentIndex == 0x4;
                pageThreeSelected = currentIndex == 0x0;
                pageFourSelected = currentIndex == 0x1;
                if ((dirtyFlags & 0x70L) != 0) {
                    dirtyFlags |= pageOneSelected ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    dirtyFlags |= pageFiveSelected ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    dirtyFlags |= pageTwoSelected ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    dirtyFlags |= pageThreeSelected ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    dirtyFlags |= pageFourSelected ? 0x4000L : 0x2000L;
                }

                pageOneVisibility = pageOneSelected ? View.VISIBLE : View.GONE;
                pageFiveVisibility = pageFiveSelected ? View.VISIBLE : View.GONE;
                pageTwoVisibility = pageTwoSelected ? View.VISIBLE : View.GONE;
                pageThreeVisibility = pageThreeSelected ? View.VISIBLE : View.GONE;
                pageFourVisibility = pageFourSelected ? View.VISIBLE : View.GONE;
            }
            // The listeners are filled only when the presenter is non-null. Otherwise both locals
            // stay null, so the button below gets a null click listener and TabChangeListener
            // wraps null.
            if ((dirtyFlags & 0x50L) != 0) {
                if (textEditorData != null) {
                    selectionListener = this.selectionListener;
                    if (selectionListener == null) {
                        selectionListener = new ItemSelectionListener();
                        this.selectionListener = selectionListener;
                    }
                    selectionListener.value = textEditorData;
                    tabClickListener = this.clickListener;
                    if (tabClickListener == null) {
                        tabClickListener = new ItemClickListener();
                        this.clickListener = tabClickListener;
                    }
                    tabClickListener.value = textEditorData;
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (textEditorData != null) {
                    captureConfig = textEditorData.settingsTool;
                }
                W(1, captureConfig);
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (textEditorData != null) {
                    captureStatus = textEditorData.successPanel;
                }
                W(2, captureStatus);
            }
            if ((dirtyFlags & 0x58L) != 0) {
                if (textEditorData != null) {
                    captureFailure = textEditorData.failPanel;
                }
                W(3, captureFailure);
            }
        }
        // A page receives its value with id 342 only once its stub is inflated. pageOne gets
        // failPanel, pageTwo settingsTool, pageThree overlayPresenter, pageFour the presenter
        // itself and pageFive successPanel.
        if ((dirtyFlags & 0x58L) != 0) {
            if (this.pageOne.isInflated()) {
                this.pageOne.b.T(342, captureFailure);
            }
        }
        // Before inflation only the visibility of a is set; after inflation the page learns its
        // selection through T with id 280 instead.
        if ((dirtyFlags & 0x70L) != 0) {
            if (!this.pageOne.isInflated()) {
                this.pageOne.a.setVisibility(pageOneVisibility);
            }
            if (this.pageOne.isInflated()) {
                this.pageOne.b.T(280, pageOneSelected);
            }
            if (this.pageTwo.isInflated()) {
                this.pageTwo.b.T(280, pageTwoSelected);
            }
            if (!this.pageTwo.isInflated()) {
                this.pageTwo.a.setVisibility(pageTwoVisibility);
            }
            if (!this.pageThree.isInflated()) {
                this.pageThree.a.setVisibility(pageThreeVisibility);
            }
            if (this.pageThree.isInflated()) {
                this.pageThree.b.T(280, pageThreeSelected);
            }
            if (!this.pageFour.isInflated()) {
                this.pageFour.a.setVisibility(pageFourVisibility);
            }
            if (this.pageFour.isInflated()) {
                this.pageFour.b.T(280, pageFourSelected);
            }
            if (!this.pageFive.isInflated()) {
                this.pageFive.a.setVisibility(pageFiveVisibility);
            }
            if (this.pageFive.isInflated()) {
                this.pageFive.b.T(280, pageFiveSelected);
            }
            // Runs after the pages are updated and passes the raw state value, so the selected tab
            // follows the same index as the visible page.
            BindingUtils.selectTab(this.tabLayout, currentIndex);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            if (this.pageTwo.isInflated()) {
                this.pageTwo.b.T(342, captureConfig);
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            if (this.pageThree.isInflated()) {
                this.pageThree.b.T(342, pipOverlay);
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            if (this.pageFour.isInflated()) {
                this.pageFour.b.T(342, textEditorData);
            }
            {
                TabLayout tabLayout = this.tabLayout;
                // addOnTabSelectedListener skips a listener the list contains (equals), and a fresh
                // instance is built on each pass. Repeats are
                // kept out only if TabChangeListener.equals matches listeners that wrap the same
                // callback.
                TabChangeListener listener = new TabChangeListener(selectionListener);
                tabLayout.addOnTabSelectedListener(listener);
            }
            this.actionButton.setOnClickListener(tabClickListener);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            if (this.pageFive.isInflated()) {
                this.pageFive.b.T(342, captureStatus);
            }
        }
        // u runs on each b that is set, on every pass, whatever bits were dirty.
        if (this.pageOne.b != null) {
            this.pageOne.b.u();
        }
        if (this.pageTwo.b != null) {
            this.pageTwo.b.u();
        }
        if (this.pageThree.b != null) {
            this.pageThree.b.u();
        }
        if (this.pageFour.b != null) {
            this.pageFour.b.u();
        }
        if (this.pageFive.b != null) {
            this.pageFive.b.u();
        }
    }

    /**
     * A click calls setSuccessHandler(null) on the presenter that t last stored in value; t stores
     * it before handing this listener to the button.
     */
    public static final class ItemClickListener implements View.OnClickListener {
        public SubEditorPresenter value;

        @Override
        public final void onClick(View view) {
            this.value.setSuccessHandler(null);
        }
    }

    /**
     * A new index is written to state, then dispatchResult runs, then dispatchUpdate gets 273, the
     * field id that K turns into bit 0x20 for slot 4.
     */
    public static final class ItemSelectionListener implements IndexCallback {
        public SubEditorPresenter value;

        @Override
        public final void onIndexChanged(int index) {
            SubEditorPresenter presenter = this.value;
            presenter.state = index;
            presenter.dispatchResult();
            presenter.dispatchUpdate(273);
        }
    }
}
