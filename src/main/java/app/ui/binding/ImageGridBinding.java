/*
 * Abstract binding base that holds a gallery view and four image views for a grid layout.
 * FourImageBinding is the concrete subclass that passes them in.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrimex.mobile.customview.GalleryView;

public abstract class ImageGridBinding extends ViewDataBinding {
    public final GalleryView gallery;
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;
    public final AppCompatImageView thirdImage;
    public final AppCompatImageView fourthImage;

    public ImageGridBinding(DataBindingComponent data, View root, GalleryView gallery,
            AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage,
            AppCompatImageView fourthImage) {
        // Passes zero as the local field count, so no observable slots are reserved.
        super(data, root, 0);
        this.gallery = gallery;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
    }
}
