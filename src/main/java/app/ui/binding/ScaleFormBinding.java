/*
 * Binds an OverlayPresenter to a form in which four radio buttons pick a page mode, with
 * mode-specific inputs, a description and two included TextValueBinding layouts that show a scale
 * message and a warning. Edits flow back through two text watchers into the presenter's point and
 * rect regions, and the four click callbacks route to setPageMode. K turns change notifications
 * from the presenter and from the two included bindings into dirty bits, and t() snapshots those
 * bits and refreshes only the view groups whose mask they hit. C, D and O forward to both included
 * bindings, so they are checked, reset and given a lifecycle owner together with this one.
 */
package app.ui.binding;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickCallback;
import app.core.OverlayPresenter;
import app.data.DeviceInfo;
import app.data2.TouchLocation;
import app.model4.MacroRecord;
import app.util.StringBuilders;
import holder.Options;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class ScaleFormBinding extends RadioGroupBinding implements ClickCallback.ClickHandler {

    // include
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    // widgets
    public final TextInputEditText hostInputlnput;
    public final TextInputEditText inputOfUserInlineMode;

    // Listeners
    public final ClickCallback firstClickListener;
    public final ClickCallback secondClickListener;
    public final ClickCallback thirdClickListener;
    public final ClickCallback fourthClickListener;
    public final InverseBindingListener hostWatcher;
    public final InverseBindingListener portWatcher;
    /**
     * Created in t() the first time a presenter is bound and reused afterwards; later passes only
     * update its model field.
     */
    public PrimaryActionListener primaryListener;
    public SecondaryActionListener secondaryListener;

    /**
     * Starts with all bits set until D() replaces it with 128. Bits 1 and 2 come from the two
     * included bindings and bit 4 from the presenter itself or a newly set presenter. Bits 8, 16,
     * 32 and 64 come from presenter modes 269, 72, 73 and 127, and 128 marks the initial pass.
     */
    public long dirtyFlags = -1;

    public ScaleFormBinding(DataBindingComponent component, View view) {
        // 13 slots: the scroll view root, the inner constraint layout, the widgets, and the two
        // included layouts at 11 and 12 that sIncludes describes.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, ScaleFormBinding.sIncludes, null));
    }

    private ScaleFormBinding(DataBindingComponent component, View view, Object[] objects) {
        // The base class receives the widgets and both included bindings from fixed slots; the
        // fields used below, such as description and modeGroupContent, are declared there.
        super(component, view, AppCompatTextView.class.cast(objects[3]), TextValueBinding.class.cast(objects[12]), TextValueBinding.class.cast(objects[11]), TextInputLayout.class.cast(objects[5]), TextInputLayout.class.cast(objects[8]), AppCompatRadioButton.class.cast(objects[2]), AppCompatRadioButton.class.cast(objects[4]), AppCompatRadioButton.class.cast(objects[7]), AppCompatRadioButton.class.cast(objects[10]));

        this.description.setTag(null);
        if (this.firstSecondaryView != null) {
            this.firstSecondaryView.r = this;
        }
        if (this.secondaryView != null) {
            this.secondaryView.r = this;
        }
        this.layoutOfTargetSpecificationInline.setTag(null);
        this.layoutOfUserInlineMode.setTag(null);
        this.modeGroupContent.setTag(null);
        this.modeGroupFooter.setTag(null);
        this.description2.setTag(null);
        this.description1.setTag(null);
        ((ScrollView) objects[0]).setTag(null);
        ((ConstraintLayout) objects[1]).setTag(null);
        this.hostInputlnput = (TextInputEditText)objects[6];
        this.hostInputlnput.setTag(null);
        this.inputOfUserInlineMode = (TextInputEditText)objects[9];
        this.inputOfUserInlineMode.setTag(null);
        this.R(view);

        // Listeners
        this.firstClickListener = new ClickCallback(this, 1);
        // Each click callback carries an id from 1 to 4, and _internalCallbackOnClick maps that id
        // to the page mode one lower.
        this.secondClickListener = new ClickCallback(this, 2);
        this.thirdClickListener = new ClickCallback(this, 3);
        this.fourthClickListener = new ClickCallback(this, 4);
        // Copies hostInputlnput's text into the presenter's point region. It skips the write when
        // the region already holds that text, so t()'s own setText causes no write-back. With no
        // presenter or no page state, the edit is dropped.
        this.hostWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String value = TextViewBindingAdapter.getTextString(ScaleFormBinding.this.hostInputlnput);
                OverlayPresenter model = ScaleFormBinding.this.choiceState;
                if (model != null) {
                    TouchLocation touchdata = model.pageState;
                    if (touchdata != null && !Objects.equals(touchdata.getPointRegion().getText(), value)) {
                        model.pageState.getPointRegion().setText(value);
                    }
                }
            }
        };
        // Same pattern for inputOfUserInlineMode and the rect region.
        this.portWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String value = TextViewBindingAdapter.getTextString(ScaleFormBinding.this.inputOfUserInlineMode);
                OverlayPresenter model = ScaleFormBinding.this.choiceState;
                if (model != null) {
                    TouchLocation touchdata = model.pageState;
                    if(touchdata != null && !Objects.equals(touchdata.getRectRegion().getText(), value)) {
                        model.pageState.getRectRegion().setText(value);
                    }
                }
            }
        };
        // Comes last, because the pass it starts has t() hand the listener fields above to the
        // views.
        this.D();
    }

    /**
     * Checks its own bits first and then each included binding, so pending work in either child
     * makes the whole form report it.
     */
    @Override
    public final boolean C() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.secondaryView.C()) {
           return true;
        }
        if (this.firstSecondaryView.C()) {
            return true;
        }
        return false;
    }

    /**
     * Resets its own flags to the initial bit 128 and starts a full pass in both included
     * bindings.
     */
    @Override
    public final void D() {
        synchronized(this) {
            this.dirtyFlags = 128L;
        }
        this.secondaryView.D();
        this.firstSecondaryView.D();
        this.M();
    }

    /**
     * Local fields 0 and 1 are the included bindings, observed only for mode 0. Field 2 is the
     * presenter: mode 0 sets bit 4, and modes 269, 72, 73 and 127 set bits 8, 16, 32 and 64.
     * Anything else returns false.
     */
    @Override
    public final boolean K(int localFieldId, int mode, Object value) {
        switch(localFieldId) {
            case 0: {
                TextValueBinding item = (TextValueBinding)value;
                return this.onChangeHostField(mode);
            } case 1: {
                TextValueBinding item = (TextValueBinding)value;
                return this.onChangePortField(mode);
            } case 2: {
                OverlayPresenter model = (OverlayPresenter)value;
                boolean frontChanged = true;
                if(mode == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                    }
                    return frontChanged;
                }
                else {
                    if(mode == 269) {
                        synchronized(this) {
                            this.dirtyFlags |= 8L;
                        }
                        return frontChanged;
                    }
                    if(mode == 72) {
                        synchronized(this) {
                            this.dirtyFlags |= 0x10L;
                        }
                        return frontChanged;
                    }

                    if(mode == 73) {
                        synchronized(this) {
                            this.dirtyFlags |= 0x20L;
                        }
                        return frontChanged;
                    }

                    if(mode == 127) {
                        synchronized(this) {
                            this.dirtyFlags |= 0x40L;
                        }
                        return frontChanged;
                    }
                }

                frontChanged = false;
                return frontChanged;
            }
            default:
            	return false;
        }
    }

    /**
     * Passes the lifecycle owner on, so the included layouts observe with the same owner as this
     * binding.
     */
    @Override
    public final void O(LifecycleOwner lifecycleOwner) {
        super.O(lifecycleOwner);
        this.secondaryView.O(lifecycleOwner);
        this.firstSecondaryView.O(lifecycleOwner);
    }

    /**
     * Accepts only variable 342 and registers the presenter as local field 2, the slot that K
     * handles. 0x156 is the same 342.
     */
    @Override
    public final boolean T(int variableId, Object value) {
        boolean retur = false;
        if(342 == variableId) {
            OverlayPresenter chosenModel = (OverlayPresenter)value;
            this.W(2, chosenModel);
            this.choiceState = chosenModel;
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }
            this.s(0x156);
            this.M();
            retur = true;
        }

        return retur;
    }

    /**
     * Only mode 0 sets bit 1; other modes return false without touching the flags.
     */
    public final boolean onChangeHostField(int mode) {
        if(mode == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same as onChangeHostField but for bit 2; the argument is the mode passed from K.
     */
    public final boolean onChangePortField(int localFieldId) {
        if(localFieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Click ids 1 to 4 select page modes 0 to 3. With no presenter the click does nothing, and
     * other ids match no case.
     */
    @Override
    public final void _internalCallbackOnClick(int mode) {
        switch(mode) {
            case 1: {
                OverlayPresenter model = this.choiceState;
                if(model != null) {
                    model.setPageMode(0);
                }
                break;
            }
            case 2: {
                OverlayPresenter model2 = this.choiceState;
                if(model2 != null) {
                    model2.setPageMode(1);
                }
                break;
            }
            case 3: {
                OverlayPresenter model3 = this.choiceState;
                if(model3 != null) {
                    model3.setPageMode(2);
                }
                break;
            }
            case 4: {
                OverlayPresenter model4 = this.choiceState;
                if(model4 != null) {
                    model4.setPageMode(3);
                }
                break;
            }
        }
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshots and clears under the lock. The local copy also receives the high bits ORed
            // in below, which are never written back to the field.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OverlayPresenter model = this.choiceState;
        int hiddenVisibility = 8;
        int mode3Visibility;
        int mode1Visibility;
        int mode0Visibility;
        SecondaryActionListener secondaryAction;
        String rectText;
        PrimaryActionListener primaryAction;
        String pointText;
        String warningText;
        int warningVisibility;
        boolean isMode2;
        int descriptionVisibility;
        int mode2Visibility;
        boolean isMode1;
        int scaleChanged;
        int userLayoutVisibility;
        String scaleText;
        boolean isMode3;
        String areaText;
        int targetLayoutVisibility;
        boolean isMode0;
        // 0xfc covers bits 4 through 128, every bit tied to the presenter or the initial pass;
        // when none is set, all values take the defaults in the final else branch.
        if((dirtyFlags & 0xfcL) != 0L) {
            // 0xc4 = 128|64|4, so the warning is recomputed for a new presenter, the initial pass
            // or mode 127.
            long warningFlags = dirtyFlags & 0xc4L;
            if(warningFlags != 0L) {
                if(model != null) {
                    TouchLocation pageData = model.pageState;
                    if(pageData != null) {
                        int mode = pageData.getLocation();
                        DeviceInfo screen = model.screen;
                        // Locations 0 and 3 each use a fixed message. Locations 1 and 2 compare
                        // the recorded session size with the screen size, and any other location
                        // gives no warning.
                        if(mode == 0) {
                            warningText = screen.resources.getString(2131951866);
                        }
                        else if(mode != 1 && mode != 2) {
                            if(mode == 3) {
                                warningText = screen.resources.getString(2131951873);
                            }
                            else {
                                warningText = null;
                            }
                        }
                        else {
                            MacroRecord pageData1 = model.scheduler.getSession();
                            if(pageData1 != null) {
                                Point screenSize;
                                // The screen size is oriented to match the session: it is kept
                                // when the session's width is below its height and swapped
                                // otherwise. Example: a normalized size of 1080x1920 with a
                                // session of 1920x1080 swaps to 1920x1080, which matches, so there
                                // is no warning. A session of 720x1280 keeps 1080x1920, which
                                // differs, so the message receives "720x1280" and "1080x1920".
                                if(pageData1.getOriginalX() < pageData1.getOriginalY()) {
                                    screenSize = screen.getNormalizedSize();
                                }
                                else {
                                    Point normalizedSize = screen.getNormalizedSize();
                                    screenSize = new Point(normalizedSize.y, normalizedSize.x);
                                }

                                if(screenSize.x != pageData1.getOriginalX() || screenSize.y != pageData1.getOriginalY()) {
                                    warningText = String.format(screen.resources.getString(2131951867), pageData1.getOriginalX() + "x" + pageData1.getOriginalY(), screenSize.x + "x" + screenSize.y);
                                }
                                else {
                                    warningText = null;
                                }
                            }
                            else {
                                warningText = null;
                            }
                        }
                    }
                    else {
                        warningText = null;
                    }
                }
                else {
                    warningText = null;
                }

                int titleShow;
                // A warning exists only when text was produced: its view is shown (0) when there
                // is text and gone (8) when there is none.
                if(warningText != null) {
                    titleShow = 1;
                }
                else {
                    titleShow = 0;
                }
                if(warningFlags != 0L) {
                    dirtyFlags |= titleShow != 0 ? 33554432L : 16777216L;
                }
                if(titleShow == 0) {
                    warningVisibility = 8;
                }
                else {
                    warningVisibility = 0;
                }
            }
            else {
                warningText = null;
                warningVisibility = 0;
            }

            // 0x84 = 128|4, so only a new or wholly changed presenter, or the initial pass,
            // recomputes the mode buttons, the area and scale texts and the end-icon listeners.
            long modelFlags = dirtyFlags & 0x84L;
            if(modelFlags != 0L) {
                boolean mode3Show;
                boolean mode1Show;
                boolean mode0Show;
                boolean mode2Show;
                if(model != null) {
                    // A mode's radio button is visible only when the presenter contains that id.
                    mode1Show = model.containsId(1);
                    mode0Show = model.containsId(0);
                    mode2Show = model.containsId(2);
                    mode3Show = model.containsId(3);
                    primaryAction = this.primaryListener;
                    if(primaryAction == null) {
                        primaryAction = new PrimaryActionListener();
                        this.primaryListener = primaryAction;
                    }
                    primaryAction.model = model;
                    Options resizingData = model.sizeInfo;
                    // The rect form is used when the size info is cacheable and has both a rect
                    // and a size, and the position form when it is lazy and has both a point and a
                    // size. Otherwise, or with no size info, a fixed resource string is used. In
                    // the rect form, width 300, height 400 and size 1080x1920 append "300, 400]
                    // [1080x1920]" after the startPair prefix.
                    if(resizingData != null) {
                        Rect areaData = resizingData.source.getRect();
                        Point firstPos = model.sizeInfo.source.getPoint();
                        Point size = model.sizeInfo.source.getSize();
                        if(size != null && areaData != null && model.sizeInfo.cacheable) {
                            int left = areaData.left;
                            int top = areaData.top;
                            int width = areaData.width();
                            int height = areaData.height();
                            int sizeX = size.x;
                            int sizeY = size.y;
                            areaText = StringBuilders.startPair("[", left, top, ", ", ", ").append(width).append(", ").append(height).append("] [").append(sizeX).append("x").append(sizeY).append("]").toString();
                        }
                        else if(size != null && firstPos != null && model.sizeInfo.lazy) {
                            int posX = firstPos.x;
                            int posY = firstPos.y;
                            int sizeX = size.x;
                            int sizeY = size.y;
                            areaText = StringBuilders.startPair("[", posX, posY, ", ", "] [").append(sizeX).append("x").append(sizeY).append("]").toString();
                        }
                        else {
                            areaText = model.screen.resources.getString(2131952221);
                        }
                    }
                    else {
                        areaText = model.screen.resources.getString(2131952221);
                    }
                    secondaryAction = this.secondaryListener;
                    if(secondaryAction == null) {
                        secondaryAction = new SecondaryActionListener();
                        this.secondaryListener = secondaryAction;
                    }
                    secondaryAction.model = model;
                    // Both sizes are written as first:second, for example sourceSize {16, 9}
                    // becomes "16:9", and passed to the format string as source then target.
                    String title = model.screen.resources.getString(2131951925);
                    int[] sourceSize = model.sourceSize;
                    String sourceText = sourceSize[0] + ":" + sourceSize[1];
                    int[] targetSize = model.targetSize;
                    scaleText = String.format(title, sourceText, targetSize[0] + ":" + targetSize[1]);
                }
                else {
                    primaryAction = null;
                    areaText = null;
                    secondaryAction = null;
                    scaleText = null;
                    mode1Show = false;
                    mode0Show = false;
                    mode2Show = false;
                    mode3Show = false;
                }

                if(modelFlags != 0L) {
                    dirtyFlags |= mode1Show ? 8388608L : 4194304L;
                }
                if((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= mode0Show ? 134217728L : 67108864L;
                }
                if((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= mode2Show ? 2048L : 1024L;
                }
                if((dirtyFlags & 0x84L) != 0L) {
                    dirtyFlags |= mode3Show ? 131072L : 65536L;
                }
                mode3Visibility = mode3Show ? 0 : 8;
                mode1Visibility = mode1Show ? 0 : 8;
                mode2Visibility = mode2Show ? 0 : 8;
                mode0Visibility = mode0Show ? 0 : 8;
            }
            else {
                primaryAction = null;
                areaText = null;
                secondaryAction = null;
                scaleText = null;
                mode2Visibility = 0;
                mode1Visibility = 0;
                mode0Visibility = 0;
                mode3Visibility = 0;
            }

            TouchLocation rectData;
            // 0xa4 = 128|32|4, so the rect text follows mode 73 and the region that portWatcher
            // writes.
            if((dirtyFlags & 0xa4L) != 0L && model != null && (rectData = model.pageState) != null) {
                rectText = rectData.getRectRegion().getText();
            }
            else {
                rectText = null;
            }

            // 0x8c = 128|8|4, so the location announced by mode 269 drives the radio checks and
            // which inputs show. The sizes count as changed when either element differs, for
            // example {16, 9} against {16, 10} gives 1. A missing page state gives location -1,
            // which checks no radio button, while a missing presenter gives location 0.
            long modeFlags = dirtyFlags & 0x8cL;
            if(modeFlags != 0L) {
                int location;
                if(model != null) {
                    int[] sourceSize = model.sourceSize;
                    int sourceFirst = sourceSize[0];
                    int[] targetSize = model.targetSize;
                    if(sourceFirst == targetSize[0] && targetSize[1] == sourceSize[1]) {
                        scaleChanged = 0;
                    }
                    else {
                        scaleChanged = 1;
                    }
                    TouchLocation locationData = model.pageState;
                    if(locationData == null) {
                        location = -1;
                    }
                    else {
                        location = locationData.getLocation();
                    }
                }
                else {
                    scaleChanged = 0;
                    location = 0;
                }

                if(modeFlags != 0L) {
                    dirtyFlags |= scaleChanged != 0 ? 32768L : 16384L;
                }
                isMode0 = location == 0;
                isMode1 = location == 1;
                isMode3 = location == 3;
                isMode2 = location == 2;
                if((dirtyFlags & 0x8cL) != 0L) {
                    dirtyFlags |= isMode0 ? 8192L : 4096L;
                }
                if((dirtyFlags & 0x8cL) != 0L) {
                    dirtyFlags |= isMode1 ? 2097152L : 1048576L;
                }
                if((dirtyFlags & 0x8cL) != 0L) {
                    dirtyFlags |= isMode2 ? 512L : 256L;
                }
                // The description shows in location 0, the target layout in 1 and the user input
                // layout in 2; location 3 shows none of them.
                descriptionVisibility = isMode0 ? 0 : 8;
                targetLayoutVisibility = isMode1 ? 0 : 8;
                userLayoutVisibility = isMode2 ? 0 : 8;
            }
            else {
                isMode2 = false;
                descriptionVisibility = 0;
                isMode0 = false;
                isMode1 = false;
                isMode3 = false;
                scaleChanged = 0;
                targetLayoutVisibility = 0;
                userLayoutVisibility = 0;
            }

            // 0x94 = 128|16|4, so the point text follows mode 72.
            if((dirtyFlags & 0x94L) != 0L && model != null) {
                TouchLocation pointData = model.pageState;
                pointText = pointData == null ? null : pointData.getPointRegion().getText();
            }
            else {
                pointText = null;
            }
        }
        else {
            userLayoutVisibility = 0;
            mode2Visibility = 0;
            descriptionVisibility = 0;
            targetLayoutVisibility = 0;
            scaleChanged = 0;
            mode1Visibility = 0;
            secondaryAction = null;
            mode0Visibility = 0;
            mode3Visibility = 0;
            primaryAction = null;
            isMode0 = false;
            scaleText = null;
            areaText = null;
            warningVisibility = 0;
            warningText = null;
            isMode3 = false;
            isMode2 = false;
            isMode1 = false;
            pointText = null;
            rectText = null;
        }

        // The scale view is shown only in mode 0 while source and target sizes differ.
        long scaleFlags = dirtyFlags & 0x8cL;
        int scaleVisibility;
        if(scaleFlags != 0L) {
            boolean showScale;
            if(scaleChanged != 0) {
                showScale = isMode0;
            }
            else {
                showScale = false;
            }
            if(scaleFlags != 0L) {
                dirtyFlags |= showScale ? 524288L : 262144L;
            }
            scaleVisibility = showScale ? 0 : hiddenVisibility;
        }
        else {
            scaleVisibility = 0;
        }

        // Each group of views is written only when its mask matched, so a default left in an
        // unmatched group is never applied.
        if((dirtyFlags & 0x84L) != 0L) {
            TextViewBindingAdapter.setText(this.description, areaText);
            this.secondaryView.setDisplayText(scaleText);
            this.layoutOfTargetSpecificationInline.setEndIconOnClickListener(secondaryAction);
            this.layoutOfUserInlineMode.setEndIconOnClickListener(primaryAction);
            this.modeGroupContent.setVisibility(mode0Visibility);
            this.modeGroupFooter.setVisibility(mode1Visibility);
            this.description2.setVisibility(mode2Visibility);
            this.description1.setVisibility(mode3Visibility);
        }

        if((dirtyFlags & 0x8cL) != 0L) {
            this.description.setVisibility(descriptionVisibility);
            this.secondaryView.l.setVisibility(scaleVisibility);
            this.layoutOfTargetSpecificationInline.setVisibility(targetLayoutVisibility);
            this.layoutOfUserInlineMode.setVisibility(userLayoutVisibility);
            CompoundButtonBindingAdapter.setChecked(this.modeGroupContent, isMode0);
            CompoundButtonBindingAdapter.setChecked(this.modeGroupFooter, isMode1);
            CompoundButtonBindingAdapter.setChecked(this.description2, isMode2);
            CompoundButtonBindingAdapter.setChecked(this.description1, isMode3);
        }

        if((dirtyFlags & 0xc4L) != 0L) {
            this.firstSecondaryView.setDisplayText(warningText);
            this.firstSecondaryView.l.setVisibility(warningVisibility);
        }

        // Initial pass only: the hint is formatted from four resource strings, and the radio click
        // callbacks and text watchers are attached once.
        if((0x80L & dirtyFlags) != 0L) {
            TextInputLayout layout = this.layoutOfUserInlineMode;
            layout.setHint(layout.getResources().getString(2131951865, this.layoutOfUserInlineMode.getResources().getString(2131951805), this.layoutOfUserInlineMode.getResources().getString(2131951804), this.layoutOfUserInlineMode.getResources().getString(2131951742)));
            this.modeGroupContent.setOnClickListener(this.firstClickListener);
            this.modeGroupFooter.setOnClickListener(this.secondClickListener);
            this.description2.setOnClickListener(this.thirdClickListener);
            this.description1.setOnClickListener(this.fourthClickListener);
            TextViewBindingAdapter.setTextWatcher(this.hostInputlnput, this.hostWatcher);
            TextViewBindingAdapter.setTextWatcher(this.inputOfUserInlineMode, this.portWatcher);
        }

        if((0x94L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.hostInputlnput, pointText);
        }

        if((0xa4L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.inputOfUserInlineMode, rectText);
        }

        this.secondaryView.u();
        this.firstSecondaryView.u();
    }

    static {
        // The constraint layout in slot 1 holds two includes of the same layout, mapped to slots
        // 11 and 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"jttdmionjrxdasboityeddsdukuccmrhsem", "jttdmionjrxdasboityeddsdukuccmrhsem"}, new int[]{11, 12}, new int[]{2131493050, 2131493050});
    }
    

    // Inner Class
    public static final class PrimaryActionListener implements View.OnClickListener {
        public OverlayPresenter model;

        /**
         * Attached in t() to the end icon of layoutOfUserInlineMode, with model set just before,
         * and clicking it shows the presenter's secondaryView. The click also calls release on the
         * presenter's scheduler.
         */
        @Override
        public final void onClick(View v) {
            OverlayPresenter model = this.model;
            model.secondaryView.show();
            model.scheduler.release();
        }
    }
    
    /**
     * Attached to the end icon of layoutOfTargetSpecificationInline; the pattern is the same as
     * PrimaryActionListener, but this one shows primaryView.
     */
    public static final class SecondaryActionListener implements View.OnClickListener {
        public OverlayPresenter model;

        @Override
        public final void onClick(View v) {
            OverlayPresenter model = this.model;
            model.primaryView.show();
            model.scheduler.release();
        }
    }

}
