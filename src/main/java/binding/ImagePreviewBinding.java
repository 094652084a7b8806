package binding;

import app.ui.binding.PlainBinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obrimex.mobile.customview.PreviewView;

/**
 * The binding of layout/ygsbvppltbigamadxdqntsbupoxxsaqtffxhwl.
 */
public class ImagePreviewBinding extends PlainBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public final PreviewView previewView;
    public final AppCompatImageView image;

    public ImagePreviewBinding(DataBindingComponent component, View root, PreviewView previewView, AppCompatImageView image) {
        super(0, root, component);
        this.previewView = previewView;
        this.image = image;
    }
}
