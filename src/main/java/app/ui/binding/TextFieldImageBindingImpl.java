/*
 * Binds an ImagePresenter2 to a form with a name field, an amount view and an image. The name
 * field shows the presenter's name and writes edits back to it, and the image shows the
 * presenter's OpenCV Mat converted to a Bitmap. Setting variable 342 stores the presenter at slot
 * 0, and K() turns its change callbacks into dirty bits. t() converts the image only when the
 * presenter itself is set or changed, or on a full bind.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.obrimex.mobile.customview.AmountInputView;

import app.detail.ImagePresenter2;

import java.util.Objects;

import org.opencv.core.Mat;

import view.TextAppearanceHelper;

public final class TextFieldImageBindingImpl
        extends TextFieldImageBinding {
    // Writes the edited text back to item.name
    public final InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            TextFieldImageBindingImpl binding = TextFieldImageBindingImpl.this;
            String value = TextViewBindingAdapter.getTextString(binding.nameEditText);

            ImagePresenter2 Item = binding.model;

            // The equality check skips writing an unchanged name, so the setText done by t() is
            // not written back into the presenter.
            if (Item != null && !Objects.equals(Item.name, value)) {
                Item.name = value;
            }
        }
    };
    /**
     * Bits: 0x1 presenter set or changed, 0x2 presenter field 176, 0x4 full bind; -1 keeps every
     * bit set until D() runs in the constructor.
     */
    public long dirtyFlags = -1L;
    public final TextInputEditText nameEditText;

    public TextFieldImageBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    // Receives the bound views resolved before the superclass constructor runs.
    private TextFieldImageBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // Slots from mapBindings: 0 is the root ScrollView, 1 the image, 2 the amount view and 3
        // the name field.
        super(component, root, (AmountInputView) views[2], (AppCompatImageView) views[1]);
        ((ScrollView) views[0]).setTag(null);
        this.nameEditText = (TextInputEditText) views[3];
        this.nameEditText.setTag(null);
        this.customView.setTag(null);
        this.imageView.setTag(null);
        R(root);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        M();
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        boolean variableSet = false;
        if (342 == variableId) {
            ImagePresenter2 Item = (ImagePresenter2) variable;
            W(0, Item);
            this.model = Item;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            s(342);
            M();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((ImagePresenter2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(ImagePresenter2 Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 176) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void t() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImagePresenter2 item = this.model;
        String NameVal = null;
        Bitmap ItemImageBitmap = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (item != null) {
                // read item.name
                NameVal = item.name;
            }

            // A change to field 176 sets only 0x2, which meets 0x7 but not 0x5, so it refreshes
            // the name without converting the image again.
            if ((dirtyFlags & 0x5L) != 0 && item != null) {

                // read item.image
                Mat ItemImage1 = item.image;

                // A null or empty Mat leaves the bitmap null, and setImageBitmap(null) below then
                // clears the image view.
                if (ItemImage1 != null && !ItemImage1.empty()) {

                    // read item.imageProcessor.toBitmap(item.image)
                    Mat ItemImage = item.image;
                    ItemImageBitmap = item.imageProcessor.toBitmap(ItemImage);
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.nameEditText, NameVal);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher and the text appearance are applied only on a full bind, so they are set
            // once per reset rather than on every change.
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, this.textWatcher);
            TextAppearanceHelper.applyTextAppearance(this.customView, 2131952235);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageView.setImageBitmap(ItemImageBitmap);
        }
    }
}
