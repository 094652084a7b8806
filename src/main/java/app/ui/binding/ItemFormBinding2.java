/*
 * Binds an ImageFormScreen onto the image form: save and cancel buttons, a search input, tabs, a
 * selectable list control, and included toolbar and content bindings. Model property changes, and
 * changes of the registered presenter and selected row, set bits in dirtyFlags. executeBindings
 * snapshots those bits, derives visibilities, the cancel icon, the tab and the list data, applies
 * only the affected views, and then flushes both included bindings. Nested listeners turn clicks,
 * tab switches and row taps into model updates, while the separate callback classes copy list and
 * text state from the views back into the model.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.obrimex.mobile.customview.ControlView;

import app.binding.TextViewBindings;
import dialog.IndexCallback;
import app.detail.FormPresenter;
import app.detail.ImageFormScreen;
import app.drag.TabChangeListener;
import app.model3.RowItem;
import app.photo.SelectableRecyclerView2;
import app.ui3.BindingUtils;
import app.util2.Utils2;
import app.compat.ColorResources.DrawableLoader;
import databinding.BindingBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ItemFormBinding2 extends BaseFormBinding2 {

    /**
     * Filled once in the static block and shared by every instance; it describes the two included
     * layouts.
     */
    public static final BindingBase.Includes INCLUDES = new BindingBase.Includes(8);
    /**
     * These are created on the first pass that has a model and reused afterwards; each pass only
     * points their model field at the current ImageFormScreen.
     */
    public ClickListener clickListener;
    public IndexChangeListener indexChangeListener;
    public ItemClickListener itemClickListener;
    public ToggleClickListener toggleClickListener;
    /**
     * These are attached to the list control and the input only on a full invalidation pass. A
     * value placed here therefore takes effect only at the next invalidateAll.
     */
    public SelectedItemCallback selectedItemCallback;
    public SelectedIndexCallback selectedIndexCallback;
    public ItemListCallback itemListCallback;
    public SearchTextCallback searchTextCallback;

    /**
     * The bits are: 0x1 presenter, 0x8 selected row or field 269, 0x10 model replaced, 0x20 field
     * 273, 0x40 field 264, 0x80 field 265, 0x100 field 145, 0x200 field 268, 0x400 field 270,
     * 0x800 field 112, 0x1000 full invalidation.
     */
    public long dirtyFlags;

    static {
        INCLUDES.setIncludes(0, new String[]{"xxttgpnrfulvgqiixpnfslexrbwnuovmmgnvt", "jruklkjwpxfaghfucrjkfttunswxdpbye"},
                new int[]{6, 7}, new int[]{2131492967, 2131493022});
    }

    public ItemFormBinding2(DataBindingComponent component, View root, BaseToolbarBinding header, MaterialButton saveButton, ItemListBinding contentBinding, ControlView customView,
                            MaterialButton cancelButton, TextInputEditText inputField, TabLayout tabLayout) {
        super(component, root, header, saveButton, contentBinding, customView, cancelButton, inputField, tabLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        // A pass is pending if this binding or either included binding has unapplied changes.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1000 is part of every mask in executeBindings, so the next pass rebinds every view
            // and also reinstalls the callbacks guarded by 0x1000 alone. The included bindings are
            // invalidated too, since they keep their own dirty state.
            dirtyFlags = 0x1000L;
        }
        header.invalidateAll();
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, int fieldId, Object object) {
        // Dispatches on the observable slot: 0 is the presenter, 3 the selected row and 4 the
        // model, matching the updateRegistration calls. Returning false leaves the binding clean.
        switch (variableId) {
            case 0 :
                return onChangeField0(fieldId);
            case 1 :
                return onChangeField1(fieldId);
            case 2 :
                return onChangeField2(fieldId);
            case 3 :
                return onChangeField3(fieldId);
            case 4 :
                // Property changes of the bound model
                switch (fieldId) {
                    // Field 0 means the whole model changed, and it is handled like a call to
                    // bindModel.
                    case 0: {
                        synchronized (this) {
                            dirtyFlags |= 0x10L;
                        }
                        return true;
                    }
                    case 273: {
                        synchronized (this) {
                            dirtyFlags |= 0x20L;
                        }
                        return true;
                    }
                    // ToggleClickListener fires field 264 after flipping resultPending; 0x40
                    // drives the save button, the cancel icon, the input and the tab visibility.
                    case 264: {
                        synchronized (this) {
                            dirtyFlags |= 0x40L;
                        }
                        return true;
                    }
                    // Field 265 follows the query being cleared, and its bit 0x80 rewrites the
                    // input text.
                    case 265: {
                        synchronized (this) {
                            dirtyFlags |= 0x80L;
                        }
                        return true;
                    }
                    case 145: {
                        synchronized (this) {
                            dirtyFlags |= 0x100L;
                        }
                        return true;
                    }
                    // Field 269 shares 0x8 with a change on the registered selected row, so both
                    // refresh the list control's selection.
                    case 269: {
                        synchronized (this) {
                            dirtyFlags |= 0x8L;
                        }
                        return true;
                    }
                    case 268: {
                        synchronized (this) {
                            dirtyFlags |= 0x200L;
                        }
                        return true;
                    }
                    case 270: {
                        synchronized (this) {
                            dirtyFlags |= 0x400L;
                        }
                        return true;
                    }
                    // IndexChangeListener fires field 112 when capture mode flips; 0x800 swaps the
                    // header, content and list visibility.
                    case 112: {
                        synchronized (this) {
                            dirtyFlags |= 0x800L;
                        }
                        return true;
                    }
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 342 is the variable id of the model; no other variable is accepted.
        if (342 == variableId) {
            bindModel((ImageFormScreen) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void bindModel(ImageFormScreen model) {
        // Registers the model in slot 4 so that its property changes reach onFieldChange with that
        // index.
        updateRegistration(4, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(342);
        requestRebind();
    }

    public final boolean onChangeField1(int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField2(int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 holds the presenter registered in executeBindings. Its changes set 0x1, so the
     * content binding receives the presenter again.
     */
    public final boolean onChangeField0(int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 holds the selected row registered in executeBindings, so any change to that row sets
     * 0x8 and refreshes the list control's selection.
     */
    public final boolean onChangeField3(int localFieldId) {
        switch (localFieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so changes raised while views update are
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ImageFormScreen model = this.model;
        ClickListener modelClickListener = null;
        IndexChangeListener modelIndexListener = null;
        ItemClickListener modelItemListener = null;
        ToggleClickListener modelToggleListener = null;
        int tabIndex = 0;
        FormPresenter presenter = null;
        int headerVisibility = 0;
        int contentVisibility = 0;
        int selectedIndex = 0;
        String currentQuery = null;
        RowItem selectedItem = null;
        Drawable cancelButtonIcon = null;
        int inputFieldVisibility = 0;
        int saveButtonVisibility = 0;
        List<RowItem> items = null;

        // 0x1ff9 covers every mask tested inside this block; if none of its bits is set, no model
        // value is read.
        if ((dirtyFlags & 0x1ff9L) != 0L) {
            // With a null model the listeners stay null, so the buttons, list and tabs below get
            // null handlers.
            if ((dirtyFlags & 0x1010L) != 0L && model != null) {
                modelClickListener = (clickListener == null) ? (clickListener = new ClickListener()) : clickListener;
                modelClickListener.model = model;
                modelIndexListener = (indexChangeListener == null) ? (indexChangeListener = new IndexChangeListener()) : indexChangeListener;
                modelIndexListener.model = model;
                modelItemListener = (itemClickListener == null) ? (itemClickListener = new ItemClickListener()) : itemClickListener;
                modelItemListener.model = model;
                modelToggleListener = (toggleClickListener == null) ? (toggleClickListener = new ToggleClickListener()) : toggleClickListener;
                modelToggleListener.model = model;
            }
            // Tab 1 stands for capture mode and tab 0 for the normal form. IndexChangeListener
            // uses the same mapping to go back the other way.
            if ((dirtyFlags & 0x1030L) != 0L && model != null) {
                tabIndex = model.captureInProgress ? 1 : 0;
            }
            if ((dirtyFlags & 0x1011L) != 0L) {
                if (model != null) {
                    presenter = model.presenter;
                }
                // Registering again on each relevant pass keeps slot 0 pointed at the presenter of
                // the current model.
                updateRegistration(0, presenter);
            }
            // For example, captureInProgress true gives content VISIBLE and header GONE. The
            // header value also drives the list control, so the list shows only outside capture
            // mode.
            if ((dirtyFlags & 0x1810L) != 0L) {
                boolean modelCaptureInProgress = false;
                if (model != null) {
                    modelCaptureInProgress = model.captureInProgress;
                }
                if ((dirtyFlags & 0x1810L) != 0L) {
                    if (modelCaptureInProgress) {
                        dirtyFlags |= 0x500000L;
                    }
                    else {
                        dirtyFlags |= 0x280000L;
                    }
                }
                contentVisibility = modelCaptureInProgress ? View.VISIBLE : View.GONE;
                headerVisibility = modelCaptureInProgress ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1210L) != 0L && model != null) {
                selectedIndex = model.selectedIndex;
            }
            if ((dirtyFlags & 0x1090L) != 0L && model != null) {
                currentQuery = model.currentQuery;
            }
            if ((dirtyFlags & 0x1018L) != 0L) {
                if (model != null) {
                    selectedItem = model.selectedItem;
                }
                // The selected row is observed in slot 3, so edits to it reach onChangeField3.
                updateRegistration(3, selectedItem);
            }
            // For example, resultPending true shows the input field, hides the save button and the
            // tab layout, and loads the first of the two cancel icons; false gives the reverse.
            if ((dirtyFlags & 0x1050L) != 0L) {
                boolean modelResultPending = false;
                if (model != null) {
                    modelResultPending = model.resultPending;
                }
                if ((dirtyFlags & 0x1050L) != 0L) {
                    if (modelResultPending) {
                        dirtyFlags |= 0x54000L;
                    }
                    else {
                        dirtyFlags |= 0x2A000L;
                    }
                }
                if (modelResultPending) {
                    cancelButtonIcon = DrawableLoader.load(cancelButton.getContext(), 2131230947);
                } else {
                    cancelButtonIcon = DrawableLoader.load(cancelButton.getContext(), 2131231082);
                }
                inputFieldVisibility = modelResultPending ? View.VISIBLE : View.GONE;
                saveButtonVisibility = modelResultPending ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1110L) != 0L && model != null) {
                items = model.getItems();
            }
        }
        // When the model is replaced or everything is invalidated, the header gets the new model
        // and all four listeners are attached again.
        if ((dirtyFlags & 0x1010L) != 0L) {
            header.bindModel(model);
            saveButton.setOnClickListener(modelClickListener);
            customView.itemClickListener = modelItemListener;
            cancelButton.setOnClickListener(modelToggleListener);
            TabLayout layout = tabLayout;
            TabChangeListener tabChangeListener = new TabChangeListener(modelIndexListener);
            layout.removeOnTabSelectedListener(tabChangeListener);
            layout.addOnTabSelectedListener(tabChangeListener);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            header.getRoot().setVisibility(headerVisibility);
            contentBinding.getRoot().setVisibility(contentVisibility);
            customView.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x1050L) != 0L) {
            saveButton.setVisibility(saveButtonVisibility);
            cancelButton.setIcon(cancelButtonIcon);
            inputField.setVisibility(inputFieldVisibility);
            tabLayout.setVisibility(saveButtonVisibility);
        }
        if ((dirtyFlags & 0x1011L) != 0L) {
            // The content binding receives the presenter, possibly null, each time the presenter
            // or the model changes.
            this.contentBinding.setItem(presenter);
        }
        if ((dirtyFlags & 0x1110L) != 0L) {
            BindingUtils.setPickerItems(this.customView, items);
        }
        if ((dirtyFlags & 0x1018L) != 0L) {
            this.customView.setSelectedItem(selectedItem);
        }
        if ((dirtyFlags & 0x1000L) != 0L) {
            // This runs only with 0x1000, so the list and text callbacks are wired once per full
            // invalidation rather than on every model change.
            SelectableRecyclerView2 recyclerView = this.customView;
            recyclerView.indexListener = selectedItemCallback;
            recyclerView.selectionCountListener = selectedIndexCallback;
            recyclerView.selectionListener = itemListCallback;
            TextViewBindings.setOnTextChanged(this.inputField, searchTextCallback);
        }
        if ((dirtyFlags & 0x1210L) != 0L) {
            this.customView.setSelectedIndex(selectedIndex);
        }
        if ((dirtyFlags & 0x1410L) != 0L) {
            this.customView.getClass();
        }
        if ((dirtyFlags & 0x1090L) != 0L) {
            // SearchTextCallback compares the text against the same currentQuery, so writing the
            // query here causes no reset when it comes back as a text change.
            TextViewBindings.setTextIfChanged(this.inputField, currentQuery);
        }
        if ((dirtyFlags & 0x1030L) != 0L) {
            // Only 0x20, 0x10 or 0x1000 reselect the tab, so a tab switch that fires field 112
            // does not reselect it.
            BindingUtils.selectTab(tabLayout, tabIndex);
        }
        // The included bindings are flushed at the end of every pass, after header.bindModel may
        // have marked the header dirty.
        header.executePendingBindings();
        this.contentBinding.executePendingBindings();
    }
    // Listener Stub Implementations

    public static final class ClickListener implements View.OnClickListener {
        public ImageFormScreen model;

        @Override
        public final void onClick(View view) {
            model.onStop();
        }
    }

    public static final class IndexChangeListener implements IndexCallback {
        public ImageFormScreen model;

        @Override
        public final void onIndexChanged(int index) {
            ImageFormScreen ob = model;
            // Index 1 turns capture mode on; any other index, including 0, turns it off.
            boolean secondTab = true;
            if (index != 1) {
                secondTab = false;
            }
            ob.captureInProgress = secondTab;
            // Entering capture mode passes null to the presenter's select, if a presenter is set.
            if (secondTab) {
                FormPresenter presenter = ob.presenter;
                if (presenter != null) {
                    presenter.select(null);
                }
            }
            // Field 112 sets 0x800, so the next pass swaps the header, content and list
            // visibility.
            ob.notifyFieldChanged(112);
        }
    }

    public static final class ItemClickListener implements SelectableRecyclerView2.OnEntryActionListener {
        public ImageFormScreen model;

        @Override
        public final void onEntryClick(View view, RowItem item, int index) {
            // Taps on list rows reach onRowAttached with the tapped item; the index is not used.
            model.onRowAttached(item);
        }
    }

    public static final class ToggleClickListener implements View.OnClickListener {

        public ImageFormScreen model;

        @Override
        public final void onClick(View v) {
            ImageFormScreen ob = model;
            // For example, resultPending true becomes false, the query state is cleared, and
            // fields 265 and 264 fire. When false becomes true, only 264 fires.
            boolean resultPending = ob.resultPending;
            ob.resultPending = !resultPending;
            if (resultPending) {
                // Leaving the result state clears the current query
                ob.currentQuery = null;
                // In capture mode the typed text lives in the presenter's sourceLabel, as
                // SearchTextCallback shows, so that label is cleared and the presenter is notified
                // instead of resetting the form.
                if (ob.captureInProgress) {
                    FormPresenter presenter = ob.presenter;
                    if (presenter != null && !Objects.equals(presenter.sourceLabel, null) && (!Utils2.isBlank(presenter.sourceLabel) || !Utils2.isBlank(null))) {
                        presenter.sourceLabel = null;
                        presenter.notifyChanged();
                    }
                } else {
                    ob.resetState(true, true);
                }
                ob.notifyFieldChanged(265);
            }
            // Field 264 always fires and drives the visibility and icon changes through 0x40.
            ob.notifyFieldChanged(264);
        }
    }

}
