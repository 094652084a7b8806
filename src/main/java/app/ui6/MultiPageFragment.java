/*
 * Serves five screens from one BindingFragment2 subclass, chosen by the fixed mode. Modes 0 to 3
 * and the default each pick their own binding class, layout, view model class and layout number.
 * All modes share one binding field and one view model field, cast to the mode's types on each
 * use. createBinding and getViewModel create both lazily, and setHeaderView clears them together.
 * createView adds mode-specific wiring on top of the base class's view for modes 0, 1 and 3 only.
 */
package app.ui6;

import androidx.databinding.ViewDataBinding;
import app.binding.FieldSpec;
import app.ui.adapter.ClickableItemAdapter;
import app.ui.adapter.VariantClickAdapter;
import app.capture.ChipInflateListener;
import app.capture.DetailInflateListener;
import app.capture.FieldBinder;
import app.capture.ListInflateListener;
import app.capture.StubInflateListener;
import app.ui.binding.BaseFormBinding;
import app.ui.binding.CheckBoxBinding;
import app.ui.binding.CheckBoxRowBinding2;
import app.ui.binding.FormRowBinding;
import app.ui.binding.ItemBinding4;
import app.macro.ui.ScreenCaptureHandler;
import com.obrimex.mobile.customview.ControlView;
import app.ui5.TextPropertyAccessor;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.attributes.AttributeBundle;
import app.attributes.FlowUtils;
import app.detail.ColorItemHolder;
import app.detail.TypeSelectViewModel;
import app.model3.ItemScreen;
import app.detail.OptionPickerController;
import app.detail.ConditionRouter;
import app.detail.ToggleController;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public final class MultiPageFragment extends BindingFragment2 {

    /**
     * Holds the class created for the mode: ToggleController, ConditionRouter,
     * OptionPickerController, TypeSelectViewModel, or ColorItemHolder for modes above 3.
     */
    public ItemScreen viewModel;
    /**
     * Holds the mode's binding type; within this class it is assigned only in the branch of the
     * fixed mode, so the per-mode casts match what was stored.
     */
    public ViewDataBinding binding;
    /**
     * Fixed at construction; values above 3, and negative ones, fall into the default branches.
     */
    public final int mode;

    public MultiPageFragment(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        switch(this.mode) {
            case 0:
                // Each branch inflates only when nothing is cached and otherwise returns the
                // cached binding.
                if((CheckBoxRowBinding2) this.binding == null) {
                    this.binding = (CheckBoxRowBinding2) DataBindingUtil.inflate(inflater, 2131492960, container, false);
                }
                return (CheckBoxRowBinding2) this.binding;
            case 1:
                if((BaseFormBinding) this.binding == null) {
                    this.binding = (BaseFormBinding) DataBindingUtil.inflate(inflater, 2131492991, container, false);
                }
                return (BaseFormBinding) this.binding;
            case 2:
                if((CheckBoxBinding) this.binding == null) {
                    this.binding = (CheckBoxBinding) DataBindingUtil.inflate(inflater, 2131493005, container, false);
                }
                return (CheckBoxBinding) this.binding;
            case 3:
                if((FormRowBinding) this.binding == null) {
                    this.binding = (FormRowBinding) DataBindingUtil.inflate(inflater, 2131493007, container, false);
                }
                return (FormRowBinding) this.binding;
            default:
                if((ItemBinding4) this.binding == null) {
                    this.binding = (ItemBinding4) DataBindingUtil.inflate(inflater, 2131493032, container, false);
                }
                return (ItemBinding4) this.binding;
        }
    }

    @Override
    public final void setHeaderView(View dragHeader) {
        // Every branch does the same work: the base call, then clearing the view model and binding
        // so both are recreated on the next pass.
        switch(this.mode) {
            case 0:
                super.setHeaderView(dragHeader);
                this.viewModel = null;
                this.binding = null;
                break;
            case 1:
                super.setHeaderView(dragHeader);
                this.viewModel = null;
                this.binding = null;
                break;
            case 2:
                super.setHeaderView(dragHeader);
                this.viewModel = null;
                this.binding = null;
                break;
            case 3:
                super.setHeaderView(dragHeader);
                this.viewModel = null;
                this.binding = null;
                break;
            default:
                super.setHeaderView(dragHeader);
                this.viewModel = null;
                this.binding = null;
                break;
        }
    }

    @Override
    public final int getLayoutId() {
        // Maps mode to number: 0 gives 66, 1 gives 72, 2 gives 74, 3 gives 60, and anything else
        // gives 82.
        switch(this.mode) {
            case 0:
                return 66;
            case 1:
                return 72;
            case 2:
                return 74;
            case 3:
                return 60;
            default:
                return 82;
        }
    }

    @Override
    public final ScreenBase getViewModel() {
        switch(this.mode) {
            case 0:
                // Mode 0 creates a ToggleController and returns it typed as ItemScreen; the other
                // branches return the class they create.
                if((ItemScreen) this.viewModel == null) {
                    this.viewModel = new ViewModelFactory(0).create(this, ToggleController.class);
                }
                return (ItemScreen) this.viewModel;
            case 1:
                if((ConditionRouter) this.viewModel == null) {
                    this.viewModel = new ViewModelFactory(0).create(this, ConditionRouter.class);
                }
                return (ConditionRouter) this.viewModel;
            case 2:
                if((OptionPickerController) this.viewModel == null) {
                    this.viewModel = new ViewModelFactory(0).create(this, OptionPickerController.class);
                }
                return (OptionPickerController) this.viewModel;
            case 3:
                if((TypeSelectViewModel) this.viewModel == null) {
                    this.viewModel = new ViewModelFactory(0).create(this, TypeSelectViewModel.class);
                }
                return (TypeSelectViewModel) this.viewModel;
            default:
                if((ColorItemHolder) this.viewModel == null) {
                    this.viewModel = new ViewModelFactory(0).create(this, ColorItemHolder.class);
                }
                return (ColorItemHolder) this.viewModel;
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, AttributeBundle savedInstanceState) {
        switch(this.mode) {
            case 0: {
                View view = super.createView(inflater, container, savedInstanceState);
                FieldBinder binder = FieldBinder.getInstance(this.context);
                // Binds two options of the primary view, 86 and 87, to the ToggleController's
                // settingHolder under 66, which is mode 0's layout number.
                binder.bindOptions(((CheckBoxRowBinding2) this.binding).primaryView, new int[]{86, 87}, 66, ((ToggleController) this.viewModel).settingHolder);
                return view;
            }
            case 1: {
                View view = super.createView(inflater, container, savedInstanceState);
                FieldBinder binder = FieldBinder.getInstance(this.context);
                BaseFormBinding binding = (BaseFormBinding) this.binding;
                ConditionRouter vm = (ConditionRouter) this.viewModel;
                // Without a binding or a view model, no listeners are attached and the plain view
                // is returned.
                if(binding == null || vm == null) {
                    return view;
                }
                // Each field gets its own inflate listener built from the binder and the view
                // model; the title and icon both use DetailInflateListener, told apart by 0 and 1.
                DetailInflateListener titleInflate = new DetailInflateListener(binder, vm, 0);
                binding.titleField.setOnInflateListener(titleInflate);
                // Only the value listener also receives the fragment itself.
                ListInflateListener valueInflate = new ListInflateListener(binder, this, vm);
                binding.valueField.setOnInflateListener(valueInflate);
                ChipInflateListener footerInflate = new ChipInflateListener(binder, vm, 0);
                binding.footerField.setOnInflateListener(footerInflate);
                DetailInflateListener iconInflate = new DetailInflateListener(binder, vm, 1);
                binding.iconField.setOnInflateListener(iconInflate);
                StubInflateListener actionInflate = new StubInflateListener(binder, vm, 0);
                binding.actionField.setOnInflateListener(actionInflate);
                return view;
            }
            case 3: {
                View view = super.createView(inflater, container, savedInstanceState);
                FieldBinder binder = FieldBinder.getInstance(this.context);
                TypeSelectViewModel vm = (TypeSelectViewModel) this.viewModel;
                ControlView rv = ((FormRowBinding) this.binding).header.helper;
                // The recycler is set up only when both the view model and the header's helper
                // view exist.
                if(vm != null && rv != null) {
                    ClickableItemAdapter adapter = new VariantClickAdapter(this.mModelId, 0);
                    this.setupRecycler(rv, adapter, true);
                    // The selection helper is attached after setupRecycler, with the binder, the
                    // view model and the numbers 60 and 55.
                    adapter.selectionHelper = new ScreenCaptureHandler(binder, vm, 60, 55);
                }
                FormRowBinding formBinding = (FormRowBinding) this.binding;
                // Re-read from the field, which the recycler block does not change.
                vm = (TypeSelectViewModel) this.viewModel;
                if(formBinding != null && vm != null) {
                    // The selector binds field index 23 under 60, mode 3's layout number, with the
                    // tree collected from vm.value and flag 9.
                    FieldSpec clickAction = new FieldSpec(60, 23, FlowUtils.collectTree(vm.value), new TextPropertyAccessor(1, vm));
                    clickAction.addFlag(9);
                    binder.bindField(formBinding.selector, clickAction);
                }
                // Binds options 53 and 54 of the input binding to the view model's notifier, under
                // 60.
                binder.bindOptions(((FormRowBinding) this.binding).inputBinding, new int[]{53, 54}, 60, ((TypeSelectViewModel) this.viewModel).notifier);
                return view;
            }
            default:
                // Mode 2 and modes above 3 return the base class's view with nothing added.
                return super.createView(inflater, container, savedInstanceState);
        }
    }

}
