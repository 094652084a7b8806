package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.View;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * The binding of layout/urmapjbakadcedvnffynvjxwopywdoxvn.
 */
public class FunctionPickerBinding extends PlainBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: the three view stubs, which keep no tag. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.obrimex.mobile.R.id.function_picker_stub_4, 4);
        sViewsWithIds.put(com.obrimex.mobile.R.id.function_picker_stub_5, 5);
        sViewsWithIds.put(com.obrimex.mobile.R.id.function_picker_stub_6, 6);
    }
    public final ViewStubProxy firstStub;
    public final ViewStubProxy secondStub;
    public final ViewStubProxy thirdStub;
    public final TabLayout tabLayout;
    public final MaterialButton secondButton;
    public final MaterialButton firstButton;

    public FunctionPickerBinding(DataBindingComponent component, View root, ViewStubProxy firstStub, ViewStubProxy secondStub, ViewStubProxy thirdStub, TabLayout tabLayout, MaterialButton secondButton, MaterialButton firstButton) {
        super(0, root, component);
        this.firstStub = firstStub;
        this.secondStub = secondStub;
        this.thirdStub = thirdStub;
        this.tabLayout = tabLayout;
        this.secondButton = secondButton;
        this.firstButton = firstButton;
    }
}
