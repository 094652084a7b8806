package app.ui6;

import app.capture.ChipInflateListener;
import app.capture.FieldBinder;
import app.capture.StubInflateListener;
import app.detail.EditorPresenter;
import app.input.ListenerBinding;
import app.ui.binding.FormRowBinding2;
import app.ui.binding.SelectionRowBinding;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

/**
 * Stub-inflation listener that wires data-binding field listeners into a layout once its ViewStub
 * inflates; tabId chooses the binding type. Id 0 treats the view as a FormRowBinding2: it hooks
 * the input and chip stubs, four inputs and a footer stub. It also installs a new InflateBinder
 * with id 1 on the nested stub, so inflating that stub later runs the other branch against a
 * SelectionRowBinding. The nested binder shares the same FieldBinder. Every branch reads the
 * fragment's viewModel when the stub inflates, not when the listener was created.
 */
public final class InflateBinder implements ViewStub.OnInflateListener {
    /**
     * 0 selects the form-row branch; every other value selects the selection-row branch.
     */
    public final int tabId;
    public final LoopTabFragment screen;
    public final FieldBinder tabLayout;

    public InflateBinder(LoopTabFragment loopTabFragment, FieldBinder fieldBinder, int tabId) {
        this.tabId = tabId;
        this.screen = loopTabFragment;
        this.tabLayout = fieldBinder;
    }

    @Override
    public final void onInflate(ViewStub stub, View view) {
        FieldBinder fieldBinder = this.tabLayout;
        LoopTabFragment fragment = this.screen;
        int id = this.tabId;
        // tabId selects which stub layout was inflated
        switch (id) {
            case 0:
                {
                    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                    // Null when the inflated view carries no data binding; in that case no
                    // listener of any kind is installed.
                    FormRowBinding2 binding = (FormRowBinding2) ViewDataBinding.getBinding(view);
                    if (binding != null) {
                        EditorPresenter viewModel = fragment.viewModel;
                        // viewModel is read at inflate time. If the fragment has cleared it, the
                        // field bindings are skipped, but the footer and nested stubs are still
                        // wired.
                        if (viewModel != null) {
                            StubInflateListener inputListener = new StubInflateListener(fieldBinder, viewModel, 1);
                            binding.inputStub.setOnInflateListener(inputListener);
                            ChipInflateListener chipListener = new ChipInflateListener(fieldBinder, viewModel, 1);
                            binding.chipStub.setOnInflateListener(chipListener);
                            // Each input gets its own ListenerBinding, built from the view model,
                            // two ids and its own flags; fieldBinder then attaches it to that
                            // input.
                            ListenerBinding firstBinding = ListenerBinding.create(32, 14, viewModel);
                            firstBinding.addFlag(6);
                            firstBinding.addFlag(3);
                            fieldBinder.bind(binding.firstInput, firstBinding);
                            ListenerBinding secondBinding = ListenerBinding.create(33, 15, viewModel);
                            secondBinding.addFlag(5);
                            secondBinding.addFlag(8);
                            fieldBinder.bind(binding.secondInput, secondBinding);
                            ListenerBinding thirdBinding = ListenerBinding.create(34, 17, viewModel);
                            thirdBinding.addFlag(5);
                            fieldBinder.bind(binding.thirdInput, thirdBinding);
                            ListenerBinding fourthBinding = ListenerBinding.create(35, 16, viewModel);
                            fourthBinding.addFlag(5);
                            fieldBinder.bind(binding.fourthInput, fourthBinding);
                        }
                        ChipInflateListener footerListener = new ChipInflateListener(fragment, fieldBinder);
                        binding.footerStub.setOnInflateListener(footerListener);
                        // Id 1 makes the nested stub take the default branch below when it
                        // inflates.
                        InflateBinder nestedBinder = new InflateBinder(fragment, fieldBinder, 1);
                        binding.nestedStub.setOnInflateListener(nestedBinder);
                    }
                    return;
                }
            default:
                {
                    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                    SelectionRowBinding binding = (SelectionRowBinding) ViewDataBinding.getBinding(view);
                    if (binding != null) {
                        EditorPresenter viewModel = fragment.viewModel;
                        if (viewModel != null) {
                            ListenerBinding selectionBinding = ListenerBinding.create(44, 19, viewModel);
                            selectionBinding.addFlag(5);
                            fieldBinder.bind(binding.selectionField, selectionBinding);
                        }
                    }
                    return;
                }
        }
    }
}
