package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

/** Another name for {@link ChipSectionBinding}, as its implementation names it. */
public abstract class BaseScreenBinding extends ChipSectionBinding {
    public BaseScreenBinding(DataBindingComponent bindingComponent, View root, ChipGroup chipGroup, MaterialButton actionButton,
            AppCompatTextView titleView, TitleItemBinding contentHolder) {
        super(bindingComponent, root, chipGroup, actionButton, titleView, contentHolder);
    }
}
