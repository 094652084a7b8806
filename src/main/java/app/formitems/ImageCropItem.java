/*
 * Crop dialog. createBinding sets up the icon overlay to drag and resize inside its parent in crop
 * mode. On the positive button, onPositiveClick stores two rectangles in the CapturePresenter view
 * model, the overlay's screen rectangle and the screen rectangle of the drawn image, then lets the
 * base finish the click.
 */
package app.formitems;

import app.ui.binding.AvatarBinding;

import app.ui6.BindingBase;

import com.obrimex.mobile.R;

import androidx.databinding.ViewDataBinding;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.factory2.ViewModelFactory;
import app.loader.CapturePresenter;
import app.model3.ScreenBase;
import app.util.AppUtils;

import com.obrimex.mobile.customview.IconView;

import java.util.Objects;

/**
 * Dialog item for cropping an image. The selected regions are stored in the {@link CapturePresenter}.
 */
public final class ImageCropItem extends BindingBase {

    public ImageCropItem(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        AvatarBinding vb = (AvatarBinding) DataBindingUtil.inflate(inflater, R.layout.crop_layout,
                parent, false);
        IconView iconView = vb.iconView;
        iconView.dragHelper.inParentLayout = true;
        iconView.dragHelper.clampToParent = true;
        iconView.resizeHelper.inParentLayout = true;
        iconView.cropMode = true;
        return vb;
    }

    @Override
    public final int getThemeRes() {
        // The base's text: a style (the name this line gave) can't label the positive button.
        return super.getThemeRes();
    }

    @Override
    public final String getTitle() {
        return getStringSafe(R.string.crop);
    }

    @Override
    public final boolean hasButtons() {
        return true;
    }

    @Override
    public final ScreenBase getViewModel() {
        return (ScreenBase) new ViewModelFactory(0).create(this, CapturePresenter.class);
    }

    @Override
    public final int getLayoutId() {
        return 303;
    }

    @Override
    public final void onPositiveClick(View view, ViewDataBinding binding, ScreenBase viewModel) {
        AvatarBinding vb = (AvatarBinding) binding;
        // requireNonNull makes a missing view model fail here rather than at the cast.
        Objects.requireNonNull(viewModel);
        CapturePresenter presenter = (CapturePresenter) viewModel;
        presenter.region = AppUtils.getViewScreenRect(vb.iconView);
        RectF imageRect = new RectF();
        Drawable drawable = vb.imageView.getDrawable();
        // Without a drawable imageRect stays all zeros, so the crop rectangle shrinks to the image
        // view's top-left point.
        if (drawable != null) {
            vb.imageView.getImageMatrix().mapRect(imageRect,
                    new RectF(drawable.getBounds()));
        }
        Rect cropRect = AppUtils.getViewScreenRect(vb.imageView);
        // Offsets the view's screen rect by the drawable's mapped position, rounding by adding 0.5
        // before truncating. Right and bottom use the already updated left and top, so these lines
        // must stay in this order. For example, a view at (100, 200) with imageRect left 10.3, top
        // 20.6 and size 300x150 gives left 110, top 221, right 410, bottom 371.
        cropRect.left = (int)(cropRect.left + imageRect.left + 0.5f);
        cropRect.top = (int)(cropRect.top + imageRect.top + 0.5f);
        cropRect.right = (int)(cropRect.left + imageRect.width() + 0.5f);
        cropRect.bottom = (int)(cropRect.top + imageRect.height() + 0.5f);
        presenter.cropRect = cropRect;
        super.onPositiveClick(view, binding, viewModel);
    }
}
