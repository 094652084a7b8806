/*
 * Builds the horizontal row at the start of a TextInputLayout that holds a checkable start icon
 * and a prefix text view. The constructor reads the icon drawable, tint, size, scale type and
 * prefix text from the styled attributes, then adds both views. The row is shown when either child
 * is visible. On each measure the prefix takes its padding from the input layout's edit text.
 */
package app.ui.startinput;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import U.g_2;
import ripple.Ripples;
import styling.StyledAttributes;
import uiresources.ViewUtils;

@SuppressLint("ViewConstructor")
public final class StartIconLayout extends LinearLayout {
    public final TextInputLayout inputLayout;
    public final CheckableImageButton startIconView;
    public final AppCompatTextView prefixTextView;
    public CharSequence prefixText;
    public boolean placeholderHidden;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    public int startIconSize;
    public ImageView.ScaleType startIconScaleType;
    public View.OnLongClickListener startIconLongClickListener;

    public StartIconLayout(TextInputLayout inputLayout, StyledAttributes attributes) {
        super(inputLayout.getContext());
        this.inputLayout = inputLayout;
        // The row starts hidden until updateVisibility decides whether to show it.
        setVisibility(8);
        setOrientation(0);
        setLayoutParams(new FrameLayout.LayoutParams(-2, -1, 8388611));

        this.startIconView = (CheckableImageButton) LayoutInflater.from(getContext())
                .inflate(2131492926, this, false);
        // On API 22 and lower the icon gets a ripple background built from 4 dp converted to
        // pixels.
        if (Build.VERSION.SDK_INT <= 22) {
            this.startIconView.setBackground(Ripples.Factory.create(
                    this.startIconView.getContext(), (int) com.google.android.material.internal.ViewUtils.dpToPx(
                            this.startIconView.getContext(), 4)));
        }

        this.prefixTextView = new AppCompatTextView(getContext(), null);
        // In right-to-left layouts the icon's end margin is removed.
        if (ViewUtils.isRtl(getContext())) {
            ((ViewGroup.MarginLayoutParams) this.startIconView.getLayoutParams()).setMarginEnd(0);
        }

        // Starts the icon with no click or long-click listener; the stored long-click listener is
        // still null at this point.
        View.OnLongClickListener longClickListener = this.startIconLongClickListener;
        this.startIconView.setOnClickListener(null);
        BindingBase.setIconListener(this.startIconView, longClickListener);
        this.startIconLongClickListener = null;
        this.startIconView.setOnLongClickListener(null);
        BindingBase.setIconListener(this.startIconView, null);
        TypedArray typedArray = attributes.typedArray;
        if (typedArray.hasValue(69)) {
            this.startIconTintList = ViewUtils.getColorStateList(getContext(), attributes, 69);
        }

        if (typedArray.hasValue(70)) {
            this.startIconTintMode = com.google.android.material.internal.ViewUtils.parseTintMode(typedArray.getInt(70,
                    -1), (PorterDuff.Mode) null);
        }

        // The content description and checkable flag are applied only when attribute 66 supplies a
        // drawable; checkable defaults to true.
        if (typedArray.hasValue(66)) {
            this.setStartIconDrawable(attributes.getDrawable(66));
            if (typedArray.hasValue(65)) {
                CharSequence contentDescription = typedArray.getText(65);
                // The description is compared by reference and set only when it differs.
                if (this.startIconView.getContentDescription() != contentDescription) {
                    this.startIconView.setContentDescription(contentDescription);
                }
            }

            this.startIconView.setCheckable(typedArray.getBoolean(64, true));
        }

        // The icon size comes from attribute 67, falling back to a dimension resource, and a
        // negative size throws.
        int max = typedArray.getDimensionPixelSize(67, getResources()
                .getDimensionPixelSize(2131165901));
        if (max < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        } else {
            // Minimum width and height change only when the size differs from the stored value,
            // which starts at 0, so a size of 0 sets nothing.
            if (max != this.startIconSize) {
                this.startIconSize = max;
                this.startIconView.setMinimumWidth(max);
                this.startIconView.setMinimumHeight(max);
            }

            if (typedArray.hasValue(68)) {
                this.startIconScaleType = BindingBase.toScaleType(typedArray.getInt(68, -1));
                this.startIconView.setScaleType(this.startIconScaleType);
            }

            this.prefixTextView.setVisibility(8);
            this.prefixTextView.setId(2131297992);
            this.prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            this.prefixTextView.setAccessibilityLiveRegion(1);
            g_2.e(this.prefixTextView,
                    typedArray.getResourceId(60, 0));
            if (typedArray.hasValue(61)) {
                this.prefixTextView.setTextColor(attributes.getColorStateList(61));
            }

            // A null or empty prefix is stored as null so updateVisibility hides the prefix view,
            // although the view still receives the raw text.
            CharSequence prefixText = typedArray.getText(59);
            this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
            this.prefixTextView.setText(prefixText);
            this.updateVisibility();
            this.addView(this.startIconView);
            this.addView(this.prefixTextView);
        }
    }

    /**
     * Sums the row's start padding, the icon's measured width plus its end margin when visible,
     * and the prefix's start padding; padding 16, an icon 48 wide with margin 8 and prefix padding
     * 0 give 72. Measured width is only meaningful after a measure pass.
     */
    public final int getPrefixAndIconWidth() {
        int iconSpace = 0;
        if (this.startIconView.getVisibility() == View.VISIBLE) {
            iconSpace = this.startIconView.getMeasuredWidth()
                    + ((MarginLayoutParams) this.startIconView
                    .getLayoutParams()).getMarginEnd();
        }

        return this.getPaddingStart() + iconSpace
                + this.prefixTextView.getPaddingStart();
    }

    public final void setStartIconDrawable(Drawable drawable) {
        this.startIconView.setImageDrawable(drawable);
        // A drawable gets tint and colors and shows the icon; null hides the icon and clears its
        // listeners and content description.
        if (drawable != null) {
            BindingBase.applyIconTint(this.inputLayout, this.startIconView, this.startIconTintList,
                    this.startIconTintMode);
            this.setStartIconVisible(true);
            BindingBase.applyIconColors(this.inputLayout, this.startIconView, this.startIconTintList);
        } else {
            this.setStartIconVisible(false);
            View.OnLongClickListener longClickListener = this.startIconLongClickListener;
            this.startIconView.setOnClickListener(null);
            BindingBase.setIconListener(this.startIconView, longClickListener);
            this.startIconLongClickListener = null;
            this.startIconView.setOnLongClickListener(null);
            BindingBase.setIconListener(this.startIconView, null);
            if (this.startIconView.getContentDescription() != null) {
                this.startIconView.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        // Acts only when visibility actually changes; padding is updated first because it depends
        // on whether the icon is visible.
        if (this.startIconView.getVisibility() == View.VISIBLE != visible) {
            this.startIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
            this.updatePrefixPadding();
            this.updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        EditText editText = this.inputLayout.k;
        if (editText != null) {
            // With the icon visible the prefix needs no start padding; otherwise it takes the edit
            // text's start padding. Top and bottom come from the edit text's compound padding and
            // end from a dimension resource, and a null edit text leaves the padding unchanged.
            int paddingStart = this.startIconView
                    .getVisibility() == View.VISIBLE
                    ? 0
                    : editText.getPaddingStart();
            this.prefixTextView.setPaddingRelative(paddingStart,
                    editText.getCompoundPaddingTop(),
                    getContext().getResources()
                            .getDimensionPixelSize(2131165771),
                    editText.getCompoundPaddingBottom());
        }
    }

    public final void updateVisibility() {
        // The prefix shows only when text is set and placeholderHidden is false, and the row shows
        // when the icon or the prefix is visible.
        int prefixVisibility = this.prefixText == null || this.placeholderHidden
                ? View.GONE
                : View.VISIBLE;
        this.setVisibility(
                this.startIconView.getVisibility() == View.VISIBLE
                        || prefixVisibility == View.VISIBLE
                        ? View.VISIBLE
                        : View.GONE);
        this.prefixTextView.setVisibility(prefixVisibility);
        this.inputLayout.s();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is reapplied after every measure so it follows changes to the edit text's
        // padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.updatePrefixPadding();
    }
}
