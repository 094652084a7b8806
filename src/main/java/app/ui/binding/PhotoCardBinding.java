/*
 * Binds one BitmapElement to a photo card: the element's bitmap and path fill the image view, its
 * recycled flag decides whether the secondary button shows, and both buttons get click listeners
 * that act on the element. setStatus and K record what changed as bits in dirtyFlags, and t later
 * reads and clears those bits under the lock and touches only the views whose bits are set. Each
 * listener class is created at most once per binding and is re-pointed at the current element on
 * each rebind.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import app.photo.LoadCallback;
import app.ui3.BindingUtils;
import app.util2.Utils2;
import bitmapholder.BitmapElement;

public final class PhotoCardBinding extends InfoBinding {

    public ToggleClickListener toggleListener;
    public ActionClickListener actionListener;
    public long dirtyFlags;

    @Override
    public final boolean C() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            // 0x10 is a bit that every mask in t includes, so this forces a full rebind.
            dirtyFlags = 0x10L;
        }
        M();
    }

    @Override
    public final boolean K(final int n, final int n2, final Object o) {
        // Index 0 is the one setStatus passes to W along with the element. Property 0 marks bit 1,
        // which every mask in t includes, like a full element change; 131, 134 and 181 mark only
        // the bitmap, path and visibility steps respectively.
        if (n == 0) {
            final BitmapElement photo = (BitmapElement)o;
            if (n2 == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
            if (n2 == 131) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
            if (n2 == 134) {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
            if (n2 == 181) {
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean T(final int n, final Object o) {
        boolean b = true;
        if (342 == n) {
            this.setStatus((BitmapElement) o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final void setStatus(final BitmapElement status) {
        W(0, status);
        this.status = status;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        s(342);
        M();
    }

    @Override
    public final void t() {
        boolean recycled = false;
        String path = null;
        Bitmap bitmap = null;
        PhotoCardBinding.ToggleClickListener toggleClickListener = null;
        PhotoCardBinding.ActionClickListener actionClickListener = null;
        int visibility = 0;
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BitmapElement status = this.status;

        // Bits are 1 for the element, 2 for the bitmap, 4 for the path, 8 for recycled and 16 for
        // a full rebind; each mask below ORs the bit of one property with 1 and 16. For example, a
        // change to property 134 leaves only bit 4, so only mask 21 matches and the sole view call
        // is loadImage.
        if ((31 & dirtyFlags) != 0x0L) {
            long dirtyFlags2;
            if ((25 & dirtyFlags) != 0x0L) {
                if (status != null) {
                    recycled = status.recycled;
                }
                if ((dirtyFlags & 25L) != 0x0L) {
                    if (recycled) {
                        dirtyFlags2 = (dirtyFlags | 64L);
                        dirtyFlags = dirtyFlags2;
                    }
                    else {
                        dirtyFlags2 = (dirtyFlags | 32L);
                        dirtyFlags = dirtyFlags2;
                    }
                }
                // Without an element, recycled stays false, so the secondary button is hidden (8)
                // and is shown (0) only while the element is recycled.
                if (!recycled) {
                    visibility = 8;
                }
            }
            if ((21 & dirtyFlags) != 0x0L && status != null) {
                path = status.path;
            }
            if ((19 & dirtyFlags) != 0x0L && status != null) {
                bitmap = status.bitmap;
            }
            // When the element is null, both listener locals stay null, so the buttons' click
            // listeners are cleared below.
            if ((17 & dirtyFlags) != 0x0L && status != null) {
                toggleClickListener = this.toggleListener;
                if (this.toggleListener == null) {
                    toggleClickListener = (this.toggleListener = new PhotoCardBinding.ToggleClickListener());
                }
                toggleClickListener.photoModel = status;
                actionClickListener = this.actionListener;
                if (this.actionListener == null) {
                    actionClickListener = (this.actionListener = new PhotoCardBinding.ActionClickListener());
                }
                actionClickListener.photoModel = status;
            }
        }
        if ((19 & dirtyFlags) != 0x0L) {
            imageView.setImageBitmap(bitmap);
        }
        if ((21 & dirtyFlags) != 0x0L) {
            BindingUtils.loadImage(imageView, path);
        }
        if ((17 & dirtyFlags) != 0x0L) {
            primaryButton.setOnClickListener((View.OnClickListener)actionClickListener);
            secondaryButton.setOnClickListener((View.OnClickListener)toggleClickListener);
        }
        if ((25 & dirtyFlags) != 0x0L) {
            secondaryButton.setVisibility(visibility);
        }
    }

    public PhotoCardBinding(final DataBindingComponent dataBindingComponent, final View view, final AppCompatImageView view1, final ConstraintLayout constraintLayout, final MaterialButton materialButton, final MaterialButton materialButton2) {
        super(dataBindingComponent, view, view1, constraintLayout, materialButton, materialButton2);
    }

    /**
     * Runs the element's loader action if one is set; photoModel must already have been set by t
     * before the click arrives.
     */
    public static final class ActionClickListener implements View.OnClickListener {
        public BitmapElement photoModel;

        @Override
        public final void onClick(final View view) {
            final BitmapElement photoModel = this.photoModel;
            final LoadCallback loader = photoModel.loader;
            if (loader != null) {
                loader.onAction();
            }
        }
    }

    public static final class ToggleClickListener implements View.OnClickListener {
        public BitmapElement photoModel;

        @Override
        public final void onClick(final View view) {
            final BitmapElement photoModel = this.photoModel;
            final boolean blank = Utils2.isBlank(photoModel.path);
            final BitmapElement bitmapElement = photoModel;

            // With a non-blank path, recycled is cleared and ids 134 and 181 are reported, the ids
            // K maps to the path and visibility bits; a blank path instead clears the bitmap
            // through setBitmap.
            if (!blank) {
                bitmapElement.recycled = false;
                bitmapElement.dispatchUpdate(134);
                photoModel.dispatchUpdate(181);
            }
            else {
                bitmapElement.setBitmap(null, false);
            }
        }
    }
}
