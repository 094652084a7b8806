/*
 * Binds five values onto an icon and a text label inside a LinearLayoutCompat: startValue (icon
 * resource), topValue (icon tint), label (text), endValue (text color) and ratio (label alpha).
 * Each setter ORs its own bit into dirtyFlags (endValue 0x1, topValue 0x2, label 0x4, startValue
 * 0x8, ratio 0x10). t() takes a snapshot of the flags, clears them and updates only the views
 * whose bit or the setup bit 0x20 is set. No observable fields are tracked, so K always returns
 * false and changes arrive only through the setters or T.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final  class IconLabelBinding extends LinearOptionBinding {

    public final AppCompatImageView icon;
    public final AppCompatTextView label2;
    /**
     * Starts at -1L; the constructor's D() call replaces it with 0x20, the setup bit that every
     * update mask in t() includes.
     */
    public long dirtyFlags = -1L;
    public IconLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private IconLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayoutCompat) bindings[0]
        );
        this.icon = (AppCompatImageView) bindings[1];
        this.icon.setTag(null);
        this.label2 = (AppCompatTextView) bindings[2];
        this.label2.setTag(null);
        // container is the LinearLayoutCompat handed to the super constructor from binding slot 0.
        this.container.setTag(null);
        R(root);
        D();
    }

    @Override
    public final void D() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        M();
    }

    @Override
    public final boolean C() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean T(int variableId, Object variable)  {
        // Variable ids 256, 150, 254, 149 and 255 map to the five setters, and an unknown id
        // returns false. A value of the wrong type makes the cast throw ClassCastException.
        if (256 == variableId) {
            setEndValue((Integer) variable);
        }
        else if (150 == variableId) {
            setTopValue((Integer) variable);
        }
        else if (254 == variableId) {
            setLabel((String) variable);
        }
        else if (149 == variableId) {
            setStartValue((Integer) variable);
        }
        else {
            if (255 != variableId) {
                return false;
            }
            setRatio((Float) variable);
        }
        return true;
    }

    @Override
    public final void setStartValue(Integer StartValue) {

        this.startValue = StartValue;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        s(149);
        M();
    }
    @Override
    public final void setTopValue(Integer TopValue) {

        this.topValue = TopValue;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        s(150);
        M();
    }
    @Override
    public final void setLabel(String Label) {

        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        s(254);
        M();
    }
    @Override
    public final void setRatio(Float Ratio) {

        this.ratio = Ratio;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        s(255);
        M();
    }
    @Override
    public final void setEndValue(Integer EndValue) {

        this.endValue = EndValue;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        s(256);
        M();
    }
    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer EndValue = endValue;
        Integer TopValue = topValue;
        String Label = label;
        Integer StartValue = startValue;
        Float Ratio = ratio;
        boolean RatioNull = false;
        // The icon resource is read only when bit 0x8 or the setup bit is set; otherwise it falls
        // back to 0, and the setImageResource call is guarded by the same 0x28 mask.
        int startImage = (dirtyFlags & 0x28L) != 0L && StartValue != null ? StartValue.intValue() : 0;
        long ratioFlags = dirtyFlags & 0x30L;

        // When the ratio or setup bit is set, bit 0x80 or 0x40 is added to the local flag copy to
        // record whether ratio was null on this pass.
        if (ratioFlags != 0L) {
            if (Ratio == null) {
                RatioNull = true;
            }
            if (ratioFlags != 0L) {
                if(RatioNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Example: ratio 0.5 gives alpha 0.5, and a null ratio gives 0.7; with neither bit 0x10
        // nor 0x20 set, the alpha step is skipped.
        long alphaFlags = 0x30L & dirtyFlags;
        float Ratio1;
        if (alphaFlags != 0L) {
            // Without a ratio the label is drawn at 0.7 alpha.
            Ratio1 = RatioNull ? 0.7f : Ratio;
        } else {
            Ratio1 = 0.0f;
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            this.icon.setImageResource(startImage);
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            AppCompatImageView view = this.icon;
            // A null or zero tint is skipped, so the icon keeps its earlier tint; zero cannot be
            // used to clear it.
            if (TopValue != null && TopValue.intValue() != 0) {
                androidx.core.widget.ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(TopValue));
            }
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            TextViewBindingAdapter.setText(this.label2, Label);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            AppCompatTextView view = this.label2;
            // The same rule applies to the text color: null or 0 leaves the current color in
            // place.
            if (EndValue != null && EndValue.intValue() != 0) {
                view.setTextColor(EndValue.intValue());
            }
        }
        if (alphaFlags != 0L) {
            View view = this.label2;
            // An alpha of exactly 1.0 is never applied. Example: ratio 0.5 and then 1.0 leaves the
            // label at alpha 0.5.
            if (Ratio1 != 1.0F) {
                view.setAlpha(Ratio1);
            }
        }
    }
}
