/*
 * Connects a color picker dialog layout to a ColorPickerPresenter model in both directions. Model
 * property change ids arrive in K, which sets one bit in dirtyFlags for each property. t() later
 * takes and clears those bits and copies only the matching model values into the views. The
 * inverse listeners and click callbacks push user edits from seek bars, text fields, position
 * controls and mode radios back into the model. T installs the model, D forces a full refresh, and
 * C reports whether a refresh is pending.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.CropOverlayView;
import com.obrimex.mobile.customview.SliderView;

import java.util.Objects;

import app.detail.ColorPickerPresenter;
import app.ui3.BindingUtils;
import app.util2.Utils2;
import callback.ClickCallback;

public final class ColorPickerDialogBindingImpl extends FormBinding4 implements ClickCallback.ClickHandler {

    /**
     * Gives slots 21 to 24 of the mapBindings array to the four views that are found by id rather
     * than by binding tag; the static block at the end fills it.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    
    // Listeners for TwoWay binding
    public final InverseBindingListener xPositionListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Pushes the horizontal position control into the model. An equal value or a missing
            // crop rectangle stops here; otherwise offsetX is stored and the color is picked
            // relative to cropRect, e.g. offsetX 40 with cropRect.left 10 picks at x 30.
            int value = mMinField.getValue();
            ColorPickerPresenter model = mModel;
            if (model == null || model.offsetX == value) {
                return;
            }
            if (model.cropRect == null) {
                return;
            }
            model.offsetX = value;
            model.pickColor(value - model.cropRect.left, model.offsetY - model.cropRect.top);
        }
    };

    public final InverseBindingListener yPositionListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Mirrors the horizontal listener for the vertical axis, reusing the stored offsetX so
            // that both coordinates stay relative to the crop rectangle's corner.
            int value = mMaxField.getValue();
            ColorPickerPresenter model = mModel;
            if (model == null || model.offsetY == value) {
                return;
            }
            if (model.cropRect == null) {
                return;
            }
            model.offsetY = value;
            model.pickColor(model.offsetX - model.cropRect.left, value - model.cropRect.top);
        }
    };

    public final InverseBindingListener alphaTextWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Text that is empty or not an integer leaves value at the alpha of the current
            // pickedColor, so setAlpha gets the existing channel back, e.g. text "ab" with
            // pickedColor 0x80FF0000 passes 128.
            String str = TextViewBindingAdapter.getTextString(mValueA);
            ColorPickerPresenter model = mModel;
            if (model != null) {
                int value = Color.alpha(model.pickedColor);
                try {
                    value = Integer.parseInt(str);
                } catch (Exception ex) {}
                model.setAlpha(value);
            }
        }
    };

    public final InverseBindingListener alphaSeekBarListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Progress goes to setAlpha without a range check; any limit comes from the bar
            // itself.
            int value = mSeekA.getProgress();
            ColorPickerPresenter model = mModel;
            if (model != null) {
                model.setAlpha(value);
            }
        }
    };

    public final InverseBindingListener blueTextWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Uses the same fallback as the alpha field: text that is not an integer keeps the
            // current blue channel.
            String str = TextViewBindingAdapter.getTextString(mValueB);
            ColorPickerPresenter model = mModel;
            if (model != null) {
                int value = Color.blue(model.pickedColor);
                try {
                    value = Integer.parseInt(str);
                } catch (Exception ex) {}
                model.setBlue(value);
            }
        }
    };

    public final InverseBindingListener blueSeekBarListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // The blue bar writes its progress straight into setBlue.
            int value = mSeekB.getProgress();
            ColorPickerPresenter model = mModel;
            if (model != null) {
                model.setBlue(value);
            }
        }
    };

    public final InverseBindingListener greenTextWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Uses the same fallback for green: unparsable text keeps Color.green of the picked
            // color.
            String str = TextViewBindingAdapter.getTextString(mValueC);
            ColorPickerPresenter model = mModel;
            if (model != null) {
                int value = Color.green(model.pickedColor);
                try {
                    value = Integer.parseInt(str);
                } catch (Exception ex) {}
                model.setGreen(value);
            }
        }
    };

    public final InverseBindingListener greenSeekBarListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            int value = mSeekC.getProgress();
            ColorPickerPresenter model = mModel;
            if (model != null) {
                model.setGreen(value);
            }
        }
    };

    public final InverseBindingListener redTextWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // The red channel is edited through mInputField and mSeekD, with the same integer
            // fallback as the other channels.
            String str = TextViewBindingAdapter.getTextString(mInputField);
            ColorPickerPresenter model = mModel;
            if (model != null) {
                int value = Color.red(model.pickedColor);
                try {
                    value = Integer.parseInt(str);
                } catch (Exception ex) {}
                model.setRed(value);
            }
        }
    };

    public final InverseBindingListener redSeekBarListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // The red bar's progress goes to setRed unchecked.
            int value = mSeekD.getProgress();
            ColorPickerPresenter model = mModel;
            if (model != null) {
                model.setRed(value);
            }
        }
    };

    public final InverseBindingListener colorTextWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Blank text is ignored rather than cleared. Color.parseColor throws on text it cannot
            // read, and the catch swallows that, so a half typed value such as "#12" leaves the
            // model unchanged.
            String str = TextViewBindingAdapter.getTextString(colorEditText);
            ColorPickerPresenter model = mModel;
            if (model != null) {
                if (Utils2.isBlank(str)) {
                    return;
                }
                try {
                    int value = Color.parseColor(str);
                    // pickedColor is stored and updateViews(false) is called only when the parsed
                    // color differs from the one already picked.
                    if (value != model.pickedColor) {
                        model.pickedColor = value;
                        model.updateViews(false);
                    }
                } catch (Exception ex) {}
            }
        }
    };

    public final InverseBindingListener hexTextWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Copies the title field into model.label directly, with no property notification;
            // Objects.equals also handles a null label or null text.
            String str = TextViewBindingAdapter.getTextString(titleEditText);
            ColorPickerPresenter model = mModel;
            if (model != null && !Objects.equals(model.label, str)) {
                model.label = str;
            }
        }
    };

    /**
     * Created lazily in t() the first time a model is bound and then reused; t() reassigns its
     * model field on every pass that handles mask 4097.
     */
    public ColorActionClickListener colorActionListener;

    // Views
    public final TextInputEditText colorEditText;
    public final TextInputEditText titleEditText;
    public final AppCompatRadioButton modeThreeRadio;
    public final AppCompatRadioButton modeOneRadio;
    public final AppCompatRadioButton modeTwoRadio;

    // Click callbacks of the mode radio buttons
    public final ClickCallback modeTwoListener;
    public final ClickCallback modeOneListener;
    public final ClickCallback modeThreeListener;

    /**
     * Holds one bit for each observed model property, bit 1 for a new or wholly changed model and
     * bit 4096 for a full refresh. After construction, every read and write goes through
     * synchronized(this).
     */
    public long dirtyFlags;

    public ColorPickerDialogBindingImpl(DataBindingComponent component, View root) {
        // mapBindings collects 25 views into an array, using binding tags or, for the four entries
        // in idIndexMap, view ids; the casts in the next constructor depend on that slot order.
        this(component, root, ViewDataBinding.mapBindings(component, root, 25, null, idIndexMap));
    }

    private ColorPickerDialogBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The layout fixes the slot order, e.g. slot 1 is the CropOverlayView and slot 17 the
        // FlexboxLayout; slots 15, 16 and 18 to 20 are kept in this class instead of being passed
        // up.
        super(component, root, (SliderView) bindings[2], (AppCompatTextView) bindings[21],
                (SliderView) bindings[3], (AppCompatTextView) bindings[22], (AppCompatImageView) bindings[5],
                (TextInputEditText) bindings[7], (AppCompatSeekBar) bindings[8],
                (TextInputEditText) bindings[13], (AppCompatSeekBar) bindings[14],
                (TextInputEditText) bindings[11], (AppCompatSeekBar) bindings[12],
                (TextInputLayout) bindings[23], (MaterialButton) bindings[4],
                (TextInputEditText) bindings[9], (AppCompatSeekBar) bindings[10],
                (TextInputLayout) bindings[24], (FlexboxLayout) bindings[17],
                (CropOverlayView) bindings[1], (ConstraintLayout) bindings[6]);
        // Every bit stays set until construction finishes; D() at the end replaces this value with
        // the full refresh bit 4096.
        this.dirtyFlags = -1;

        // Clears the binding tags left on the views once they have been located.
        mMinField.setTag(null);
        mMaxField.setTag(null);
        mIcon.setTag(null);
        mValueA.setTag(null);
        mSeekA.setTag(null);
        mValueB.setTag(null);
        mSeekB.setTag(null);
        mValueC.setTag(null);
        mSeekC.setTag(null);
        mSubmitButton.setTag(null);
        mInputField.setTag(null);
        mSeekD.setTag(null);
        mTagsLayout.setTag(null);
        cropOverlay.setTag(null);
        mRoot.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        
        // Get view references
        colorEditText = (TextInputEditText) bindings[15];
        colorEditText.setTag(null);
        titleEditText = (TextInputEditText) bindings[16];
        titleEditText.setTag(null);
        modeThreeRadio = (AppCompatRadioButton) bindings[18];
        modeThreeRadio.setTag(null);
        modeOneRadio = (AppCompatRadioButton) bindings[19];
        modeOneRadio.setTag(null);
        modeTwoRadio = (AppCompatRadioButton) bindings[20];
        modeTwoRadio.setTag(null);

        R(root);

        // Create click listeners
        modeTwoListener = new ClickCallback(this, 3);
        modeOneListener = new ClickCallback(this, 2);
        modeThreeListener = new ClickCallback(this, 1);

        // Schedules the first full pass; the listeners and callbacks above must already exist
        // because that pass attaches them.
        D();
    }

    @Override
    public final void t() {
        // The pending bits are taken and cleared under the lock, so a change that arrives during
        // this pass sets bits for the next pass instead of being lost.
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        ColorPickerPresenter model = mModel;

        boolean modeThreeMatch = false;
        boolean modeOneMatch = false;
        int tagsVisibility = 0;
        int rootVisibility = 0;
        String greenStr = null;
        String hexColorStr = null;
        ColorActionClickListener clickListener = null;
        String redStr = null;
        Rect containerCropRect = null;
        String alphaStr = null;
        String blueStr = null;
        String label = null;
        int offsetX = 0;
        int offsetY = 0;
        int pickedColor = 0;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        boolean modeOneChecked = false;
        boolean modeTwoChecked = false;
        boolean modeThreeChecked = false;

        // 8191 covers bits 1 through 4096. Each mask below is 4096 plus 1 plus one property bit,
        // e.g. 4225 = 4096 + 1 + 128, where 128 is the bit K sets for id 115, so a full refresh, a
        // new model or that one property recomputes the value.
        if ((flags & 8191L) != 0) {
            if ((flags & 4225L) != 0) {
                // A null model leaves green at 0, so the field shows "0" and the bar moves to 0;
                // the other channels behave the same way.
                if (model != null) {
                     green = Color.green(model.pickedColor);
                }
                
                String.valueOf(green);
                greenStr = String.valueOf(green);
            }
            
            if ((flags & 4609L) != 0) {
                if (model != null) {
                     // With no model, hexColorStr stays null and the color field is set to null
                     // text.
                     hexColorStr = Utils2.toHexColor(model.pickedColor);
                }
            }
            
            if ((flags & 4097L) != 0) {
                // Without a model, the mode defaults to 0, which matches neither 1 nor 3 and hides
                // both layouts; clickListener also stays null.
                int m = 0;
                if (model != null) {
                    m = model.mode;
                    if (colorActionListener == null) {
                        clickListener = new ColorActionClickListener();
                        colorActionListener = clickListener;
                    } else {
                        clickListener = colorActionListener;
                    }
                    clickListener.model = model;
                }
                modeThreeMatch = (m == 3);
                modeOneMatch = (m == 1);
                
                if ((flags & 4097L) != 0) {
                    if (modeThreeMatch) {
                        flags |= 262144;
                    } else {
                        flags |= 131072;
                    }
                }
                if ((flags & 4097L) != 0) {
                    if (modeOneMatch) {
                        flags |= 65536;
                    } else {
                        flags |= 32768;
                    }
                }
                
                // The tags layout is visible only in mode 3.
                tagsVisibility = modeThreeMatch ? View.VISIBLE : View.GONE;
            }
            
            if ((flags & 4353L) != 0) {
                if (model != null) {
                     blue = Color.blue(model.pickedColor);
                }
                
                String.valueOf(blue);
                blueStr = String.valueOf(blue);
            }
            
            if ((flags & 5121L) != 0) {
                if (model != null) {
                     label = model.label;
                }
            }
            
            if ((flags & 4161L) != 0) {
                if (model != null) {
                     red = Color.red(model.pickedColor);
                }
                
                String.valueOf(red);
                redStr = String.valueOf(red);
            }
            
            if ((flags & 4099L) != 0) {
                if (model != null) {
                    // A missing cropRect or bitmap leaves containerCropRect null, and the overlay
                    // then keeps its previous edges.
                    if (model.cropRect != null) {
                        Bitmap bitmap = model.bitmap;
                        if (bitmap != null) {
                            // width and height are the last pixel indices, so a bitmap one pixel
                            // wide or high gives 0 and skips the overlay update.
                            int width = bitmap.getWidth() - 1;
                            int height = model.bitmap.getHeight() - 1;
                            if (width > 0 && height > 0) {
                                // Picked point relative to the crop area, clamped to the bitmap
                                int left = Math.min(Math.max(0, model.offsetX - model.cropRect.left), width);
                                int top = Math.min(Math.max(0, model.offsetY - model.cropRect.top), height);
                                // right and bottom are distances from the picked point to the last
                                // pixel, not coordinates. For a 101 by 51 bitmap with cropRect at
                                // (10, 5) and offsets (40, 100), left is 30, top clamps to 50,
                                // right is 70 and bottom is 0.
                                int right = width - left;
                                int bottom = height - top;
                                containerCropRect = new Rect(left, top, right, bottom);
                            }
                        }
                    }
                }
            }
            
            if ((flags & 4105L) != 0) {
                if (model != null) {
                     offsetY = model.offsetY;
                }
            }
            
            if ((flags & 6145L) != 0) {
                int savedMode = 0;
                if (model != null) {
                     savedMode = model.savedMode;
                }
                // A savedMode outside 1 to 3 leaves all three radios unchecked.
                modeTwoChecked = (savedMode == 2);
                modeOneChecked = (savedMode == 1);
                modeThreeChecked = (savedMode == 3);
            }
            
            if ((flags & 4113L) != 0) {
                if (model != null) {
                     pickedColor = model.pickedColor;
                }
            }
            
            if ((flags & 4129L) != 0) {
                if (model != null) {
                     alpha = Color.alpha(model.pickedColor);
                }
                
                String.valueOf(alpha);
                alphaStr = String.valueOf(alpha);
            }
            
            if ((flags & 4101L) != 0) {
                if (model != null) {
                     offsetX = model.offsetX;
                }
            }
        }
        
        // Mode 1 reuses modeThreeMatch here, so mRoot is visible in mode 1 or 3, while the tags
        // layout computed earlier stays limited to mode 3.
        if ((flags & 4097L) != 0) {
            if (modeOneMatch) {
                modeThreeMatch = true;
            }
            
            if ((flags & 4097L) != 0) {
                if (modeThreeMatch) {
                    flags |= 16384;
                } else {
                    flags |= 8192;
                }
            }
            
            rootVisibility = modeThreeMatch ? View.VISIBLE : View.GONE;
        }
        
        // With a null model, offsetX and offsetY stay 0, and those zeros are written to mMinField
        // and mMaxField through BindingUtils.setIndex.
        if ((flags & 4101L) != 0) {
            BindingUtils.setIndex(mMinField, offsetX);
        }

        // Only bit 4096, the full refresh, attaches the inverse listeners, text watchers, radio
        // label and click callbacks, so they are set after D() and not on every property change.
        if ((flags & 4096L) != 0) {
            mMinField.valueListener = xPositionListener;
            mMaxField.valueListener = yPositionListener;
            TextViewBindingAdapter.setTextWatcher(mValueA, alphaTextWatcher);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(mSeekA, alphaSeekBarListener);
            TextViewBindingAdapter.setTextWatcher(mValueB, blueTextWatcher);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(mSeekB, blueSeekBarListener);
            TextViewBindingAdapter.setTextWatcher(mValueC, greenTextWatcher);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(mSeekC, greenSeekBarListener);
            TextViewBindingAdapter.setTextWatcher(mInputField, redTextWatcher);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(mSeekD, redSeekBarListener);
            TextViewBindingAdapter.setTextWatcher(colorEditText, colorTextWatcher);
            TextViewBindingAdapter.setTextWatcher(titleEditText, hexTextWatcher);

            // The radio label is a format string resource filled with two other string resources.
            String hsv = modeThreeRadio.getResources().getString(2131953160);
            String hex = modeThreeRadio.getResources().getString(2131953161);
            
            TextViewBindingAdapter.setText(modeThreeRadio,
                modeThreeRadio.getResources().getString(2131952268, hsv, hex));
            
            modeThreeRadio.setOnClickListener(modeThreeListener);
            modeOneRadio.setOnClickListener(modeOneListener);
            modeTwoRadio.setOnClickListener(modeTwoListener);
        }
        
        if ((flags & 4105L) != 0) {
            BindingUtils.setIndex(mMaxField, offsetY);
        }
        if ((flags & 4113L) != 0) {
            // A new ColorDrawable on each such pass paints the swatch with the full ARGB
            // pickedColor, alpha included.
            mIcon.setBackground(new ColorDrawable(pickedColor));
        }
        if ((flags & 4129L) != 0) {
            TextViewBindingAdapter.setText(mValueA, alphaStr);
            ProgressBar bar = mSeekA;
            // The text is set on every matching pass, but the bar only when its progress differs,
            // e.g. alpha 128 over a bar already at 128 leaves the bar untouched.
            if (alpha != bar.getProgress()) {
                bar.setProgress(alpha);
            }
        }
        if ((flags & 4353L) != 0) {
            TextViewBindingAdapter.setText(mValueB, blueStr);
            ProgressBar bar = mSeekB;
            if (blue != bar.getProgress()) {
                bar.setProgress(blue);
            }
        }
        if ((flags & 4225L) != 0) {
            TextViewBindingAdapter.setText(mValueC, greenStr);
            ProgressBar bar = mSeekC;
            if (green != bar.getProgress()) {
                bar.setProgress(green);
            }
        }
        if ((flags & 4097L) != 0) {
            // A null clickListener from a missing model clears the submit button's handler, so
            // ColorActionClickListener never runs without a model.
            mSubmitButton.setOnClickListener(clickListener);
            mTagsLayout.setVisibility(tagsVisibility);
            mRoot.setVisibility(rootVisibility);
        }
        if ((flags & 4161L) != 0) {
            TextViewBindingAdapter.setText(mInputField, redStr);
            ProgressBar bar = mSeekD;
            if (red != bar.getProgress()) {
                bar.setProgress(red);
            }
        }
        if ((flags & 4099L) != 0) {
            CropOverlayView overlay = cropOverlay;
            // Each overlay edge is copied only when it differs, and invalidate runs once, only if
            // at least one edge changed.
            if (containerCropRect != null) {
                boolean changed = false;
                if (overlay.cropLeft != containerCropRect.left) {
                    overlay.cropLeft = containerCropRect.left;
                    changed = true;
                }
                if (overlay.cropTop != containerCropRect.top) {
                    overlay.cropTop = containerCropRect.top;
                    changed = true;
                }
                if (overlay.cropRight != containerCropRect.right) {
                    overlay.cropRight = containerCropRect.right;
                    changed = true;
                }
                if (overlay.cropBottom != containerCropRect.bottom) {
                    overlay.cropBottom = containerCropRect.bottom;
                    changed = true;
                }
                if (changed) {
                    overlay.invalidate();
                }
            }
        }
        if ((flags & 4609L) != 0) {
            TextViewBindingAdapter.setText(colorEditText, hexColorStr);
        }
        if ((flags & 5121L) != 0) {
            TextViewBindingAdapter.setText(titleEditText, label);
        }
        // Mask 6145 carries bit 2048, which K sets for id 207, the id the radio clicks notify.
        if ((flags & 6145L) != 0) {
            CompoundButtonBindingAdapter.setChecked(modeThreeRadio, modeThreeChecked);
            CompoundButtonBindingAdapter.setChecked(modeOneRadio, modeOneChecked);
            CompoundButtonBindingAdapter.setChecked(modeTwoRadio, modeTwoChecked);
        }
    }

    @Override
    public final void D() {
        // Replaces the pending bits with 4096 rather than adding to them; every mask in t()
        // includes 4096, so the next pass rewrites every view and reattaches the listeners.
        synchronized(this) { this.dirtyFlags = 4096; }
        M();
    }

    @Override
    public final boolean C() {
        // Reports true while any bit is still waiting for t().
        synchronized(this) { if (this.dirtyFlags != 0) return true; }
        return false;
    }

    // Marks the bindings that depend on the changed model property
    @Override
    public final boolean K(int index, int id, Object o) {
        // Only observed slot 0 is handled, the slot T passes to W for the model; any other slot or
        // an unknown id returns false.
        if (index != 0) { return false; }
        ColorPickerPresenter item = (ColorPickerPresenter) o;

        // Id 0 sets bit 1, the same bit as a new model, so every model-derived view is recomputed.
        // Each other id sets one bit found in a single property mask of t(), e.g. 207 sets 2048,
        // which mask 6145 picks up for the radios.
        if (id == 0) {
            synchronized(this) { this.dirtyFlags |= 1; }
            return true;
        } else if (id == 21) {
            synchronized(this) { dirtyFlags |= 2; }
            return true;
        } else if (id == 348) {
            synchronized(this) { dirtyFlags |= 4; }
            return true;
        } else if (id == 350) {
            synchronized(this) { dirtyFlags |= 8; }
            return true;
        } else if (id == 52) {
            synchronized(this) { dirtyFlags |= 16; }
            return true;
        } else if (id == 9) {
            synchronized(this) { dirtyFlags |= 32; }
            return true;
        } else if (id == 236) {
            synchronized(this) { dirtyFlags |= 64; }
            return true;
        } else if (id == 115) {
            synchronized(this) { dirtyFlags |= 128; }
            return true;
        } else if (id == 20) {
            synchronized(this) { dirtyFlags |= 256; }
            return true;
        } else if (id == 57) {
            synchronized(this) { dirtyFlags |= 512; }
            return true;
        } else if (id == 83) {
            synchronized(this) { dirtyFlags |= 1024; }
            return true;
        } else if (id == 207) {
            synchronized(this) { dirtyFlags |= 2048; }
            return true;
        }
        return false;
    }

    @Override
    public final boolean T(int variableId, Object value) {
        boolean variableSet = false;
        // Only variable id 342, the model, is accepted. Setting bit 1 makes the next pass reload
        // every model-derived value; other ids return false.
        if (342 == variableId) {
            ColorPickerPresenter data = (ColorPickerPresenter) value;
            W(0, data);
            mModel = data;
            synchronized(this) { this.dirtyFlags |= 1L; }
            s(342);
            M();
            variableSet = true;
        }
        return variableSet;
    }
    
    @Override
    public final void _internalCallbackOnClick(int id) {
        // A radio click stores its savedMode and notifies id 207 only when the mode actually
        // changes; a null model ignores the click.
        if (id == 3) {
            ColorPickerPresenter model = mModel;
            if (model != null) {
                if (model.savedMode != 2) {
                    model.savedMode = 2;
                    model.notifyPropertyChanged(207);
                }
            }
        } else if (id == 2) {
            ColorPickerPresenter model = mModel;
            if (model != null) {
                if (model.savedMode != 1) {
                    model.savedMode = 1;
                    model.notifyPropertyChanged(207);
                }
            }
        } else if (id == 1) {
            ColorPickerPresenter model = mModel;
            if (model != null) {
                if (model.savedMode != 3) {
                    model.savedMode = 3;
                    model.notifyPropertyChanged(207);
                }
            }
        }
    }

    // Listener Stub implementations
    public static final class ColorActionClickListener implements View.OnClickListener {
        /**
         * t() assigns this on every pass with mask 4097 and a non-null model, and attaches the
         * listener only in that case, so onClick reads it without a null check.
         */
        public ColorPickerPresenter model;

        @Override
        public final void onClick(View arg0) {
            ColorPickerPresenter presenter = model;
            // Stops the navigator, releases app and then requests a frame for the presenter's
            // requestId, in that order.
            presenter.navigator.setRunning(false);
            presenter.app.release();
            presenter.sessionManager.requestFrame(1.0, 1, presenter.requestId);
        }
    }

    static {
        // These four views are found by id and land in slots 21 to 24, which the constructor
        // passes to the superclass.
        idIndexMap.put(R.id.ColorPixelLayout, 21);
        idIndexMap.put(R.id.ColorHintText, 22);
        idIndexMap.put(R.id.color_picker_label, 23);
        idIndexMap.put(R.id.colorHexText, 24);
    }
}
