/*
 * Serves two screens from one MarkerView subclass, chosen by the fixed mode. Mode 0 binds a
 * BaseItemHolder to a slider layout, and any other mode binds an ImageAction to an item layout
 * that may allow dragging. A single ScreenBase field holds whichever view model createView made,
 * and getViewModel casts it back to the type of the current mode.
 */
package app.ui6;

import app.ui.binding.ItemBinding3;
import app.ui.binding.SliderBinding;
import app.factory2.ViewModelFactory;
import app.action.FindImageAction;
import app.action2.ImageAction;
import app.model3.ScreenBase;
import app.attributes.AttributeBundle;
import app.detail.BaseItemHolder;
import app.photo.LabeledDragView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public final class ModeFragment2 extends MarkerView {

    /**
     * Holds a BaseItemHolder in mode 0 and an ImageAction otherwise; null until createView runs.
     */
    public ScreenBase viewModel;
    public final int mode;

    public ModeFragment2(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public void setHeaderView(View dragHeader) {
        // Only mode 0 drops the view model here; other modes keep it.
        switch(this.mode) {
            case 0:
                super.setHeaderView(dragHeader);
                this.viewModel = null;
                break;
            default:
                super.setHeaderView(dragHeader);
                break;
        }
    }

    @Override
    public final int getLayoutId() {
        switch(this.mode) {
            case 0:
                // Mode 0 returns 81; every other mode, for example 1 or 5, returns 402.
                return 81;
            default:
                return 402;
        }
    }

    @Override
    public void onBackPressed() {
        // Only mode 1 clears the view model on back; mode 0 and modes above 1 leave it untouched.
        switch(this.mode) {
            case 1:
                this.viewModel = null;
                break;
        }
    }

    @Override
    public final ScreenBase getViewModel() {
        switch(this.mode) {
            case 0:
                return (BaseItemHolder) this.viewModel;
            default:
                return (ImageAction) this.viewModel;
        }
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, AttributeBundle savedInstanceState) {
        switch(this.mode) {
            case 0: {
                // In this mode the layout is inflated first; the view model is then created,
                // restored from the saved bundle and handed to the binding.
                super.createView(inflater, container, savedInstanceState);
                SliderBinding binding = (SliderBinding) DataBindingUtil.inflate(inflater, 2131493038, container, false);
                binding.O(this.mModelId);
                ScreenBase model = new ViewModelFactory(0).create(this, BaseItemHolder.class);
                this.viewModel = model;
                model.restoreState(savedInstanceState);
                binding.setViewModel((BaseItemHolder) this.viewModel);
                return binding.l;
            }
            default: {
                super.createView(inflater, container, savedInstanceState);
                // The view model is created and restored first; it must exist before the drag
                // check below reads its imageElement.
                ScreenBase model = new ViewModelFactory(0).create(this, ImageAction.class);
                this.viewModel = model;
                model.restoreState(savedInstanceState);
                ItemBinding3 binding = (ItemBinding3) DataBindingUtil.inflate(inflater, 2131493180, container, false);
                binding.O(this.mModelId);
                FindImageAction drawModeInfo = ((ImageAction) this.viewModel).imageElement;
                View view = binding.l;
                // Drag is enabled only when all three hold: an action exists, it is placed on the screen (not advanced),
                // and the root view is a LabeledDragView. Otherwise the view keeps its defaults.
                if(drawModeInfo != null && !drawModeInfo.isAdvanced() && view instanceof LabeledDragView) {
                    LabeledDragView ldn = (LabeledDragView) view;
                    ldn.dragEnabled = true;
                    ldn.dragMode = 1;
                }
                binding.setItem((ImageAction) this.viewModel);
                return view;
            }
        }
    }

}
