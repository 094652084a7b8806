/*
 * Binds a ScreenOffPresenter in both directions to a settings form made of three check boxes, a
 * numeric text field, two sliders, two buttons, a view group, a label and an included title
 * layout. Changes come in through onFieldChange and bindModel, which set bits in dirtyFlags.
 * executeBindings takes a snapshot of the bits, clears them, recomputes only the values whose
 * masks match and pushes them to the views. User edits go back through the InverseBindingListener
 * fields, which write into the presenter's DetailsHolder payload or its session display mode and
 * mark them as changed. The included TitleItemBinding is invalidated, given the lifecycle owner
 * and executed together with this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.api2.SessionApi;
import app.binding.CompoundButtonBindings;
import app.binding.TextViewBindings;
import app.screen.ErrorView;
import app.model.DetailsHolder;
import app.attributes.ResultBundle;
import app.slider.SliderViewBindings;
import app.player.TitledPresenter;
import app.ui.ScreenOffPresenter;
import app.util2.Utils2;
import com.obrimex.mobile.customview.SliderView;

public final class SettingsFormBinding3 extends BaseCheckBinding2 {
    /**
     * Holds seventeen view slots, which mapBindings fills in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    public static final SparseIntArray sViewsWithIds;
    public BackClickListener mBackClickListener;
    public ShowOptionsClickListener mShowOptionsClickListener;
    /**
     * Two-way path for the first check box: it copies the box state into the payload's enabled
     * flag only when the two differ. It then notifies property 126, so onChangeModelDetailsPayload
     * sets bit 0x10 and the box is rebound, and finally marks the holder as loaded.
     */
    public final InverseBindingListener mCheckBox1Listener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean inputVal = SettingsFormBinding3.this.checkBoxOne.isChecked();
            final ScreenOffPresenter settingsVm = SettingsFormBinding3.this.model;
            if (settingsVm != null) {
                final DetailsHolder details2 = settingsVm.details;
                // Without a payload nothing is written, so toggling the box before details arrive
                // changes only the view.
                if (details2 != null && details2.getPayload() != null && (details2.getPayload() == null ? false : details2
                        .getPayload().isEnabled()) != inputVal) {
                    details2.getPayload().setEnabled(inputVal);
                    details2.notifyPropertyChanged(126);
                    details2.loaded = true;
                }
            }
        }
    };
    /**
     * Same pattern for the second box and the payload's active flag, but no property is notified,
     * so the box is rewritten only by a later presenter or payload refresh.
     */
    public final InverseBindingListener mCheckBox2Listener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean inputVal = SettingsFormBinding3.this.checkBoxTwo.isChecked();
            final ScreenOffPresenter settingsVm = SettingsFormBinding3.this.model;
            if (settingsVm != null) {
                final DetailsHolder details2 = settingsVm.details;
                if (details2 != null && details2.getPayload() != null && details2.getPayload().isActive() != inputVal) {
                    details2.getPayload().setActive(inputVal);
                    details2.loaded = true;
                }
            }
        }
    };
    /**
     * Writes the third box into the session display mode's debug flag and sets the presenter's
     * pending flag instead of a holder flag.
     */
    public final InverseBindingListener mCheckBox3Listener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean inputVal = SettingsFormBinding3.this.checkBoxThree.isChecked();
            final ScreenOffPresenter settingsVm = SettingsFormBinding3.this.model;
            if (settingsVm != null) {
                final SessionApi account2 = settingsVm.session;
                // When the display mode is absent, the edit is not written anywhere.
                if (account2.getDisplayMode() != null && account2.getDisplayMode().isDebug() != inputVal) {
                    account2.getDisplayMode().setDebug(inputVal);
                    settingsVm.pending = true;
                }
            }
        }
    };
    public final InverseBindingListener mTextChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final String inputVal = TextViewBindings.getTextString(SettingsFormBinding3.this.mInputField);
            final ScreenOffPresenter settingsVm = SettingsFormBinding3.this.model;
            if (settingsVm != null) {
                final SessionApi account2 = settingsVm.session;
                // Text that fails isUnsignedDecimal is dropped before parseDouble is reached.
                if (account2.getDisplayMode() != null && Utils2.isUnsignedDecimal(inputVal)) {
                    final double input = (double) java.lang.Double.parseDouble(inputVal);
                    // The cast truncates toward zero and saturates: "12.7" becomes 12, and a value
                    // above Integer.MAX_VALUE becomes Integer.MAX_VALUE. If the stored interval is
                    // already 12, typing "12.7" writes nothing and leaves pending untouched.
                    final int newVal = (int) input;
                    final int oldVal = account2.getDisplayMode().getLoopInterval();
                    if (oldVal != newVal) {
                        account2.getDisplayMode().setLoopInterval(newVal);
                        settingsVm.pending = true;
                    }
                }
            }
        }
    };
    /**
     * Slider one writes the display mode's loop value; notifyChange(155) reaches onChangeModel,
     * which sets bit 0x20 so the slider is rebound through setValueIfChanged.
     */
    public final InverseBindingListener mSliderOneListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final int inputVal = SettingsFormBinding3.this.toggleFirst.getValue();
            final ScreenOffPresenter settingsVm = SettingsFormBinding3.this.model;
            if (settingsVm != null) {
                final SessionApi account2 = settingsVm.session;
                if (account2.getDisplayMode() != null && account2.getDisplayMode().getLoop() != inputVal) {
                    account2.getDisplayMode().setLoop(inputVal);
                    settingsVm.pending = true;
                    settingsVm.notifyChange(155);
                }
            }
        }
    };
    /**
     * Slider two writes the randomize value and notifies 159, which becomes bit 0x40.
     */
    public final InverseBindingListener mSliderTwoListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final int inputVal = SettingsFormBinding3.this.toggleSecond.getValue();
            final ScreenOffPresenter settingsVm = SettingsFormBinding3.this.model;
            if (settingsVm != null) {
                final SessionApi account2 = settingsVm.session;
                if (account2.getDisplayMode() != null && account2.getDisplayMode().getRandomize() != inputVal) {
                    account2.getDisplayMode().setRandomize(inputVal);
                    settingsVm.pending = true;
                    settingsVm.notifyChange(159);
                }
            }
        }
    };
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x400. The
     * bits are 0x1 toolbar item, 0x2 payload, 0x4 presenter, 0x8 included layout, 0x10 property
     * 126, 0x20 to 0x200 presenter properties 155, 159, 231, 80 and 116, and 0x400 full
     * invalidation.
     */
    public long dirtyFlags = -1L;
    public final MaterialButton mShowOptionsButton;
    public final Group mGroup;
    public final TextInputEditText mInputField;

    static {
        // Slot 1 hosts one included layout, whose binding goes into slot 12.
        sIncludes.setIncludes(1, new String[] { "udqwtwgytvilafpcfafxvmliiolf" }, new int[] { 12 }, new int[] { 2131493083 });
        sViewsWithIds = new SparseIntArray();
        // Slots 13 to 16 receive views that are reached by id rather than through a bound
        // expression: three labels and the input layout.
        sViewsWithIds.put(2131297979, 13);
        sViewsWithIds.put(2131297980, 14);
        sViewsWithIds.put(2131297982, 15);
        sViewsWithIds.put(2131297600, 16);
    }

    public SettingsFormBinding3(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the view tree once and returns the views in the slot order that the
        // private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SettingsFormBinding3(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // Slots 9, 8 and 7 hold the three boxes, 10 the back button, 12 the included binding, 4
        // and 5 the sliders, and 3 the label; the superclass keeps them in the fields used below.
        super(bindingComponent, root, (MaterialCheckBox) bindings[9], (MaterialCheckBox) bindings[8], (MaterialCheckBox) bindings[7], (MaterialButton) bindings[10], (TitleItemBinding) bindings[12],
                (SliderView) bindings[4], (SliderView) bindings[5], (MaterialTextView) bindings[3]);
        final MaterialCheckBox checkBoxOne = (MaterialCheckBox) bindings[9];
        final MaterialCheckBox checkBoxTwo = (MaterialCheckBox) bindings[8];
        final MaterialCheckBox checkBoxThree = (MaterialCheckBox) bindings[7];
        final MaterialButton actionButton = (MaterialButton) bindings[10];
        final TitleItemBinding toggleBinding = (TitleItemBinding) bindings[12];
        final SliderView toggleFirst = (SliderView) bindings[4];
        final SliderView toggleSecond = (SliderView) bindings[5];
        final TextInputLayout inputLayout = (TextInputLayout) bindings[16];
        final MaterialTextView labelOne = (MaterialTextView) bindings[13];
        final MaterialTextView labelTwo = (MaterialTextView) bindings[14];
        final MaterialTextView labelView = (MaterialTextView) bindings[3];
        final MaterialTextView labelThree = (MaterialTextView) bindings[15];
        // Clearing the tags removes the markers that were used to find the views.
        this.checkBoxOne.setTag(null);
        this.checkBoxTwo.setTag(null);
        this.checkBoxThree.setTag(null);
        this.actionButton.setTag(null);
        // Marks this binding as the one that contains the included layout, if present.
        this.setContainedBinding(this.toggleBinding);
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.mShowOptionsButton = (MaterialButton) bindings[11];
        this.mShowOptionsButton.setTag(null);
        this.mGroup = (Group) bindings[2];
        this.mGroup.setTag(null);
        this.mInputField = (TextInputEditText) bindings[6];
        this.mInputField.setTag(null);
        this.toggleFirst.setTag(null);
        this.toggleSecond.setTag(null);
        this.labelView.setTag(null);
        // Tags the root with this binding so the binding can be found from its view.
        this.setRootTag(root);
        // Schedules the first full bind under bit 0x400.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The included title binding keeps its own flags, so pending work there counts too.
        if (this.toggleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x400 is part of every mask in executeBindings, so a full invalidation recomputes
            // and reapplies all values, including the listener wiring that runs only under that
            // bit.
            this.dirtyFlags = 1024L;
        }
        // The included binding is invalidated as well and rebinds when executeBindings calls its
        // executePendingBindings.
        this.toggleBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the toolbar item, slot 1 the details holder, slot 2 the presenter and slot 3
        // the included binding; slots 0 to 2 are registered in bindModel and executeBindings.
        switch (localFieldId) {
        case 0: {
            final TitledPresenter item = (TitledPresenter) object;
            return this.onChangeModelDetails(fieldId);
        }
        case 1: {
            final DetailsHolder details = (DetailsHolder) object;
            return this.onChangeModelDetailsPayload(fieldId);
        }
        case 2: {
            final ScreenOffPresenter presenter = (ScreenOffPresenter) object;
            return this.onChangeModel(fieldId);
        }
        case 3: {
            final TitleItemBinding includedBinding = (TitleItemBinding) object;
            boolean changed = true;
            // Only a whole-object change of the included binding is recorded, as bit 0x8. No view
            // setter in executeBindings checks a mask containing 0x8, so this bit alone leads only
            // to the included binding's own executePendingBindings.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
            }
            else {
                changed = false;
            }
            return changed;
        }
        default: {
            return false;
        }
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData inside the included layout is observed with the same owner.
        this.toggleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet;
        if (342 == variableId) {
            this.bindModel((ScreenOffPresenter) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void bindModel(final ScreenOffPresenter model) {
        // Slot 2 sends the presenter's notifications into onChangeModel.
        this.updateRegistration(2, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        // Property 342 is the model variable itself, matching setVariable.
        this.notifyPropertyChanged(342);
        this.requestRebind();
    }

    /**
     * Turns a presenter property id into its dirty bit. For example, notifyChange(155) from slider
     * one yields 0x20, and id 0, meaning the whole presenter, yields 0x4, the same bit bindModel
     * sets.
     */
    public final boolean onChangeModel(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        if (n == 155) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        if (n == 159) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        if (n == 231) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        if (n == 80) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return true;
            }
        }
        if (n == 116) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * A whole-object change of the toolbar item sets 0x1, which belongs to mask 0x405, used to
     * push the item into the included binding.
     */
    public final boolean onChangeModelDetails(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Field 0 marks the whole payload as 0x2; property 126 marks the enabled flag written by the
     * first check box as 0x10.
     */
    public final boolean onChangeModelDetailsPayload(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        if (n == 126) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot is taken and cleared under the lock, so changes that arrive during the
            // bind set fresh bits and request another pass.
            this.dirtyFlags = 0L;
        }
        final ScreenOffPresenter model = this.model;
        int headerVisibility;
        BackClickListener backClickListener;
        ShowOptionsClickListener showOptionsClickListener;
        int checkBoxVisibility;
        int labelVisibility;
        int groupVisibility;
        TitledPresenter toolbarItem;
        String displayBrightness;
        boolean payloadVisible;
        int modelSelected;
        boolean autoOff;
        boolean payloadEnabled;
        int modelSpeed;
        // 0x7f7 covers every bit except 0x8. When only the included layout changed, all values
        // take the defaults in the else branch and no view below is touched, because each setter
        // checks a mask that leaves out 0x8.
        if ((0x7f7L & dirtyFlags) != 0L) {
            // Header visibility depends on a new presenter, a full invalidation or property 116
            // (bit 0x200).
            long headerFlags = dirtyFlags & 0x604L;
            if (headerFlags != 0L) {
                SessionApi session;
                boolean showHeader;
                // The header is shown only when the session store exists and is visible and
                // animation is off in the auth state; otherwise it is GONE (8), visible being 0.
                if (model != null && (session = model.session).getStore() != null
                        && session.getStore().isVisible() && !model.session.getAuthState().isAnimationEnabled()) {
                    showHeader = true;
                }
                else {
                    showHeader = false;
                }
                if (headerFlags != 0L) {
                    dirtyFlags |= showHeader ? 262144L : 131072L;
                }
                if (!showHeader) {
                    headerVisibility = 8;
                }
                else {
                    headerVisibility = 0;
                }
            }
            else {
                headerVisibility = 0;
            }
            // The listeners and the visibility of the boxes, group and label change only when the
            // presenter is replaced or everything is invalidated, because none of them has a
            // property bit.
            long modelFlags = dirtyFlags & 0x404L;
            if (modelFlags != 0L) {
                boolean showCheckBoxes;
                boolean restricted;
                boolean showGroup;
                if (model != null) {
                    // Listener objects are created once and reused; only their model is updated.
                    backClickListener = this.mBackClickListener;
                    if (backClickListener == null) {
                        backClickListener = new BackClickListener();
                        this.mBackClickListener = backClickListener;
                    }
                    backClickListener.model = model;
                    // With a total count of 1 and animation off, boxes one and two are shown. With
                    // a count of 0 and animation off, the group is shown instead. With animation
                    // on, both are hidden and only the label is shown.
                    showCheckBoxes = model.session.getTotalCount() == 1 && !model.session.getAuthState().isAnimationEnabled();
                    restricted = model.session.getAuthState().isAnimationEnabled();
                    showOptionsClickListener = this.mShowOptionsClickListener;
                    if (showOptionsClickListener == null) {
                        showOptionsClickListener = new ShowOptionsClickListener();
                        this.mShowOptionsClickListener = showOptionsClickListener;
                    }
                    showOptionsClickListener.model = model;
                    showGroup = model.session.getTotalCount() == 0 && !model.session.getAuthState().isAnimationEnabled();
                }
                else {
                    // A null presenter detaches both click listeners and hides the boxes, the
                    // group and the label.
                    backClickListener = null;
                    showOptionsClickListener = null;
                    showCheckBoxes = false;
                    restricted = false;
                    showGroup = false;
                }
                if (modelFlags != 0L) {
                    dirtyFlags |= showCheckBoxes ? 65536L : 32768L;
                }
                if ((dirtyFlags & 0x404L) != 0L) {
                    dirtyFlags |= restricted ? 16384L : 8192L;
                }
                if ((dirtyFlags & 0x404L) != 0L) {
                    dirtyFlags |= showGroup ? 4096L : 2048L;
                }
                if (showCheckBoxes) {
                    checkBoxVisibility = 0;
                }
                else {
                    checkBoxVisibility = 8;
                }
                labelVisibility = restricted ? 0 : 8;
                if (!showGroup) {
                    groupVisibility = 8;
                }
                else {
                    groupVisibility = 0;
                }
            }
            else {
                backClickListener = null;
                showOptionsClickListener = null;
                checkBoxVisibility = 0;
                labelVisibility = 0;
                groupVisibility = 0;
            }
            if ((dirtyFlags & 0x405L) != 0L) {
                if (model != null) {
                    toolbarItem = model.toolbarItem;
                }
                else {
                    toolbarItem = null;
                }
                // Registering slot 0 again on each pass moves observation to the current toolbar
                // item, or stops it when the item is null.
                this.updateRegistration(0, toolbarItem);
            }
            else {
                toolbarItem = null;
            }
            SessionApi session;
            if ((dirtyFlags & 0x484L) != 0L && model != null && (session = model.session).getDisplayMode() != null) {
                // The loop interval is shown as decimal text; with no display mode the field gets
                // null.
                displayBrightness = String.valueOf(session.getDisplayMode().getLoopInterval());
            }
            else {
                displayBrightness = null;
            }
            SessionApi session1;
            if ((dirtyFlags & 0x504L) != 0L && model != null && (session1 = model.session).getDisplayMode() != null) {
                autoOff = session1.getDisplayMode().isDebug();
            }
            else {
                autoOff = false;
            }
            if ((dirtyFlags & 0x416L) != 0L) {
                DetailsHolder details;
                if (model != null) {
                    details = model.details;
                }
                else {
                    details = null;
                }
                // Slot 1 follows the current details holder so that its payload notifications
                // reach onChangeModelDetailsPayload.
                this.updateRegistration(1, details);
                // The active flag is read only under 0x406. A lone 0x10 change leaves it false,
                // but checkBoxTwo is not updated then either, because its setter also needs 0x406.
                payloadVisible = (dirtyFlags & 0x406L) != 0L && details != null && details.getPayload() != null
                        ? details.getPayload().isActive() : false;
                payloadEnabled = details != null && details.getPayload() != null ? details.getPayload().isEnabled() : false;
            }
            else {
                payloadEnabled = false;
                payloadVisible = false;
            }
            if ((dirtyFlags & 0x424L) != 0L && model != null) {
                SessionApi session2 = model.session;
                // With no display mode, slider one falls back to 1 and slider two to 0.
                modelSelected = session2.getDisplayMode() == null ? 1 : session2.getDisplayMode().getLoop();
            }
            else {
                modelSelected = 0;
            }
            if ((dirtyFlags & 0x444L) != 0L && model != null) {
                SessionApi session2 = model.session;
                modelSpeed = session2.getDisplayMode() == null ? 0 : session2.getDisplayMode().getRandomize();
            }
            else {
                modelSpeed = 0;
            }
        }
        else {
            backClickListener = null;
            showOptionsClickListener = null;
            toolbarItem = null;
            displayBrightness = null;
            autoOff = false;
            modelSelected = 0;
            payloadVisible = false;
            modelSpeed = 0;
            headerVisibility = 0;
            checkBoxVisibility = 0;
            payloadEnabled = false;
            labelVisibility = 0;
            groupVisibility = 0;
        }
        if ((dirtyFlags & 0x416L) != 0L) {
            // Under 0x10 this reapplies the enabled flag that mCheckBox1Listener has just stored,
            // through setCheckedIfChanged rather than a direct state set.
            CompoundButtonBindings.setCheckedIfChanged(this.checkBoxOne, payloadEnabled);
        }
        if ((dirtyFlags & 0x404L) != 0L) {
            this.checkBoxOne.setVisibility(checkBoxVisibility);
            this.checkBoxTwo.setVisibility(checkBoxVisibility);
            this.actionButton.setOnClickListener(backClickListener);
            this.mShowOptionsButton.setOnClickListener(showOptionsClickListener);
            this.mGroup.setVisibility(groupVisibility);
            this.labelView.setVisibility(labelVisibility);
        }
        if ((0x400L & dirtyFlags) != 0L) {
            // The inverse listeners, the title, the group members and the slider listeners are set
            // only under a full invalidation, so they are attached once per invalidateAll rather
            // than on every bind.
            CompoundButtonBindings.setOnCheckedChanged(this.checkBoxOne, this.mCheckBox1Listener);
            CompoundButtonBindings.setOnCheckedChanged(this.checkBoxTwo, this.mCheckBox2Listener);
            CompoundButtonBindings.setOnCheckedChanged(this.checkBoxThree, this.mCheckBox3Listener);
            this.toggleBinding.setTitle(this.getRoot().getResources().getString(2131952963));
            // Through its referenced ids, the group controls the visibility of these eight views
            // together.
            this.mGroup.setReferencedIds(new int[] { 2131297979, 2131297598, 2131297980, 2131297599, 2131297982, 2131297600, 2131296616, 2131297476 });
            TextViewBindings.setOnTextChanged(this.mInputField, this.mTextChangeListener);
            this.toggleFirst.valueListener = this.mSliderOneListener;
            this.toggleSecond.valueListener = this.mSliderTwoListener;
        }
        if ((0x406L & dirtyFlags) != 0L) {
            CompoundButtonBindings.setCheckedIfChanged(this.checkBoxTwo, payloadVisible);
        }
        if ((dirtyFlags & 0x504L) != 0L) {
            CompoundButtonBindings.setCheckedIfChanged(this.checkBoxThree, autoOff);
        }
        if ((dirtyFlags & 0x405L) != 0L) {
            this.toggleBinding.setItem(toolbarItem);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            this.toggleBinding.getRoot().setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x484L) != 0L) {
            // If this text reaches mTextChangeListener, it parses to the interval already stored,
            // so the listener writes nothing.
            TextViewBindings.setTextIfChanged(this.mInputField, displayBrightness);
        }
        if ((0x424L & dirtyFlags) != 0L) {
            SliderViewBindings.setValueIfChanged(this.toggleFirst, modelSelected);
        }
        if ((dirtyFlags & 0x444L) != 0L) {
            SliderViewBindings.setValueIfChanged(this.toggleSecond, modelSpeed);
        }
        // The included binding runs last on every pass, even when no bit here was set, so its own
        // pending changes are applied in the same pass.
        this.toggleBinding.executePendingBindings();
    }

    /**
     * Back button handler that uses the bound presenter.
     */
    public static final class BackClickListener implements View.OnClickListener {
        public ScreenOffPresenter model;

        @Override
        public final void onClick(final View view) {
            final ScreenOffPresenter presenter = this.model;
            // Acts only when tryAcquire(1400, 0) on the presenter's click guard returns false.
            // Then, if the task state is active, it shows a message through eventSink when one is
            // set; otherwise it toggles the session state.
            if (!presenter.clickGuard.tryAcquire(1400L, 0)) {
                if (presenter.taskState.isActive()) {
                    final ErrorView errorView = presenter.eventSink;
                    if (errorView != null) {
                        errorView.show(2131952878);
                    }
                }
                else {
                    presenter.session.toggleState();
                }
            }
        }
    }

    /**
     * Options button handler that uses the bound presenter.
     */
    public static final class ShowOptionsClickListener implements View.OnClickListener {
        public ScreenOffPresenter model;

        @Override
        public final void onClick(final View view) {
            final ScreenOffPresenter presenter = this.model;
            // Builds a ResultBundle of type 1 and hands it to the session as its result handler.
            final ResultBundle request = ResultBundle.ofType(1);
            presenter.session.setResultHandler(request);
        }
    }
}
