package Z;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** The shrinker's name for {@link DataBindingUtil}: {@code a} the mapper, {@code b} bind, {@code c} inflate. */
public class f_2 extends DataBindingUtil {
    public static final DataBinderMapperImpl a = sMapper;

    public static <T extends ViewDataBinding> T b(View root) {
        return bind(root);
    }

    public static <T extends ViewDataBinding> T c(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent);
    }
}
