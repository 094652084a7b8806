/*
 * Shows the bitmap of a CapturePresenter, given as variable 342, in imageView; these bindings
 * never touch iconView. Setting the variable, or a change on the presenter, sets bits in
 * dirtyFlags and requests a rebind. executeBindings then sets the image whenever any of its three
 * bits is present, and clears it to null when no presenter is bound.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.loader.CapturePresenter;
import com.obrimex.mobile.customview.IconView;

import androidx.databinding.DataBindingComponent;

public final class ImageViewBinding extends AvatarBinding {
	public static final SparseIntArray viewIdMap;
	/**
	 * Bits are 1 for a replaced presenter or field id 0 on it, 2 for its field 137, and 4 for the
	 * full pass set by invalidateAll.
	 */
	public long dirtyFlags;

	public ImageViewBinding(DataBindingComponent bindingComponent, View view, IconView iconView, AppCompatImageView imageView) {
		super(bindingComponent, view, iconView, imageView);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x4;
		}

		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
		switch (localFieldId) {
			case 0:
				CapturePresenter modal = (CapturePresenter) object;
				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags = dirtyFlags | 0x1;
					}
					return true;
				}

				if (fieldId == 137) {
					synchronized (this) {
						dirtyFlags = dirtyFlags | 0x2;
					}
					return true;
				}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object value) {
		boolean handled = false;
		if (342 == variableId) {
			CapturePresenter presenter = (CapturePresenter) value;
			// Slot 0 observes the presenter, so its changes arrive in onFieldChange as local field
			// 0; any earlier registration there is replaced.
			this.updateRegistration(0, presenter);
			this.item = presenter;
			synchronized (this) {
				this.dirtyFlags = this.dirtyFlags | 0x1;
			}

			this.notifyPropertyChanged(342);
			this.requestRebind();
			handled = true;
		}
		return handled;
	}

	@Override
	public final void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = dirtyFlags;
			dirtyFlags = 0;
		}
		CapturePresenter item = this.item;
		long bitmapDirty = dirty & 7;
		// The same mask gates the write below, so a null item still writes null and clears the
		// image.
		Bitmap bitmap = bitmapDirty != 0 && item != null ? item.bitmap : null;
		if (bitmapDirty != 0) {
			this.imageView.setImageBitmap(bitmap);
		}
	}

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		viewIdMap = sparseIntArray;
		viewIdMap.put(2131297843, 2);
		viewIdMap.put(2131297841, 3);
	}
}
