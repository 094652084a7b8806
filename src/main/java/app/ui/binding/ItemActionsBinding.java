/*
 * Binds a FieldListScreen to three image buttons that are spread across several root views. The
 * screen is set through setVariable or setSummary, which registers it as observable slot 0, so
 * both a replacement and its changes set dirty bit 1; bit 2 marks a full rebind. executeBindings
 * gives each button a cached click listener aimed at the current screen, and hides two of the
 * buttons unless the screen is editable. The listeners act on the screen's editor, element factory
 * and refresher.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.detail.DocumentScreen;
import app.detail.FieldListScreen;
import app.model3.ListPresenter;
import app.model7.WidgetType;
import app.util2.AccessibilityHelper;

import formelement.BaseElement;

import java.util.UUID;

public final class ItemActionsBinding extends ItemSummaryBinding2 {
    /**
     * Each listener is created on the first rebind that has a screen and is reused after that;
     * only its summary field changes.
     */
    public NewItemClickListener listener;
    public ResetClickListener reset;
    public RefreshClickListener refreshListener;
    /**
     * Bit 1 marks a replaced or changed screen and bit 2 a full rebind; bits 4 and 8 record which
     * editable branch executeBindings took. Starting at -1 sets every bit.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatImageView addButton;
    public final AppCompatImageView resetButton;
    public final AppCompatImageView refreshButton;

    public ItemActionsBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The layout has several roots, and mapBindings searches all of them to fill 3 slots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, null, null));
    }

    private ItemActionsBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(1, roots[0], bindingComponent);
        addButton = (AppCompatImageView) bindings[0];
        addButton.setTag(null);
        resetButton = (AppCompatImageView) bindings[1];
        resetButton.setTag(null);
        refreshButton = (AppCompatImageView) bindings[2];
        refreshButton.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because both tests in executeBindings include it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only slot 0, the screen, is observed, and only its field 0 (the whole object) triggers a
        // rebind.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Variable id 342 goes through setSummary, so both paths register the screen in the same
        // way.
        if (342 == variableId) {
            setSummary((FieldListScreen) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setSummary(FieldListScreen fieldListScreen) {
        updateRegistration(0, fieldListScreen);
        this.summary = fieldListScreen;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(342);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so changes made during this pass
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FieldListScreen fieldListScreen = this.summary;
        int editVisibility = 0;
        View.OnClickListener newItemClick = null;
        ResetClickListener resetClick = null;
        View.OnClickListener refreshClick = null;
        long summaryFlags = dirtyFlags & 3L;
        // Mask 3 means the screen changed or a full rebind is due.
        if (summaryFlags != 0L) {
            // Editing actions are hidden for document screens.
            boolean editable;
            if (fieldListScreen != null) {
                NewItemClickListener newItem = listener;
                if (newItem == null) {
                    newItem = new NewItemClickListener();
                    listener = newItem;
                }
                newItemClick = newItem;
                newItem.summary = fieldListScreen;
                editable = !(fieldListScreen instanceof DocumentScreen);
                resetClick = reset;
                if (resetClick == null) {
                    resetClick = new ResetClickListener();
                    reset = resetClick;
                }
                resetClick.summary = fieldListScreen;
                RefreshClickListener refresh = refreshListener;
                if (refresh == null) {
                    refresh = new RefreshClickListener();
                    refreshListener = refresh;
                }
                refresh.summary = fieldListScreen;
                refreshClick = refresh;
            } else {
                // With no screen, every listener stays null and the reset and refresh buttons are
                // hidden as well.
                editable = false;
            }
            if (summaryFlags != 0L) {
                dirtyFlags |= editable ? 8L : 4L;
            }
            if (!editable) {
                editVisibility = 8;
            }
        }
        // Going by the code: addButton triggers refresh, resetButton adds a new item and
        // refreshButton runs the reset listener. This binding never changes addButton's
        // visibility.
        if ((3L & dirtyFlags) != 0L) {
            addButton.setOnClickListener(refreshClick);
            resetButton.setOnClickListener(newItemClick);
            resetButton.setVisibility(editVisibility);
            refreshButton.setOnClickListener(resetClick);
            refreshButton.setVisibility(editVisibility);
        }
        if ((dirtyFlags & 2L) != 0L) {
            // Content descriptions are fixed strings, so they are set only on a full rebind.
            AccessibilityHelper.setContentDescription(addButton, 2131953359, addButton);
            AccessibilityHelper.setContentDescription(resetButton, 2131953360, resetButton);
            AccessibilityHelper.setContentDescription(refreshButton, 2131953349, refreshButton);
        }
    }

    /**
     * Adds a new GROUP element, built by the screen's element factory from empty strings, to the
     * screen's editor. Document screens are ignored.
     */
    public static final class NewItemClickListener implements View.OnClickListener {
        public FieldListScreen summary;

        @Override
        public final void onClick(View view) {
            FieldListScreen presenter = this.summary;
            if (!(presenter instanceof DocumentScreen)) {
                WidgetType type = WidgetType.GROUP;
                BaseElement element = presenter.elementFactory.createView(type, "", "");
                if (type == WidgetType.TABLAYOUT) {
                    element.generateResourceId();
                }
                presenter.editor.add(element);
            }
        }
    }

    public static final class RefreshClickListener implements View.OnClickListener {
        public FieldListScreen summary;

        /**
         * Asks the screen's refresher to reload. Unlike the other two listeners, it applies no
         * document-screen check.
         */
        @Override
        public final void onClick(View view) {
            summary.refresher.refresh();
        }
    }

    public static final class ResetClickListener implements View.OnClickListener {
        /**
         * Sets the editor's mode active, clears the editing flag and notifies fields 287 and 328
         * so that observers of those fields update. Document screens are skipped.
         */
        public FieldListScreen summary;

        @Override
        public final void onClick(View view) {
            FieldListScreen screen = this.summary;
            if (!(screen instanceof DocumentScreen)) {
                screen.editor.getMode().setActive(true);
                screen.editing = false;
                screen.notifyFieldChanged(287);
                screen.notifyFieldChanged(328);
            }
        }
    }
}
