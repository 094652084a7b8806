package app.capture;

import app.binding.FieldSpec;
import app.detail.EditorPresenter;
import app.model3.ItemScreen;
import app.ui.binding.FilterPanelBinding;
import app.ui.binding.TextFieldBinding;
import app.ui6.LoopTabFragment;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

/**
 * Binds a page of an editor once its stub inflates, as its siblings ChipInflateListener and
 * DetailInflateListener do. Kind 1 (the find-image editor's mask tool panel) needs an
 * EditorPresenter as its data; the second constructor is kind 2, the editor's action page, bound
 * from the fragment's view model. Kind 0 (MultiPageFragment's action stub) names a page whose
 * binding is in no file.
 */
public final class StubInflateListener implements ViewStub.OnInflateListener {

    public final int kind;
    public final FieldBinder owner;
    public final Object data;

    public StubInflateListener(FieldBinder fieldBinder, ItemScreen data, int kind) {
        this.kind = kind;
        this.owner = fieldBinder;
        this.data = data;
    }

    public StubInflateListener(LoopTabFragment fragment, FieldBinder fieldBinder) {
        this.kind = 2;
        this.data = fragment;
        this.owner = fieldBinder;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        FieldBinder fieldBinder = this.owner;
        Object obj = this.data;
        switch (this.kind) {
            case 1:
                FilterPanelBinding panel = (FilterPanelBinding) DataBindingUtil.bind(view);
                if (panel != null) {
                    // The mask tool's panel, bound like the paint tool's (ChipInflateListener kind 1).
                    fieldBinder.bindGroup(panel, new int[]{39, 40, 41, 42, 43}, 59, ((EditorPresenter) obj).maskTool, true);
                }
                return;
            case 2:
                DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
                TextFieldBinding page = (TextFieldBinding) ViewDataBinding.getBinding(view);
                EditorPresenter editorPresenter = ((LoopTabFragment) obj).viewModel;
                // Without a view model, nothing is bound.
                if (page != null && editorPresenter != null) {
                    FieldSpec extraSpec = FieldSpec.ofField(45, 22, editorPresenter);
                    extraSpec.addFlag(5);
                    fieldBinder.bindField(page.extraView, extraSpec);
                }
                return;
            default:
                throw new UnsupportedOperationException("Stub page " + this.kind + " of " + obj + ": its binding is in no file");
        }
    }
}
