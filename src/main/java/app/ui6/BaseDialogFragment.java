/*
 * Builds and runs a Material alert dialog for a screen view model and turns its button presses and
 * cancellation into a result bundle. createView inflates the subclass binding and gives the
 * incoming bundle to the view model. It then builds the dialog from the hook methods, shows it,
 * and attaches ButtonClickListener and DismissListener. A press reaches handleButton, and a cancel
 * reaches onCancelled. Either one lets a DialogClickHandler or DialogScreen model fill a fresh
 * AttributeBundle, and then calls setResult. The dialog field is shared by createView,
 * setRefreshing and setHeaderView, which closes the dialog and clears the field.
 */
package app.ui6;

import android.content.Context;
import android.content.DialogInterface;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.appcompat.app.AlertDialog;

import androidx.databinding.ViewDataBinding;
import app.attributes.AttributeBundle;
import dialog.DialogClickHandler;
import app.macro.ui.FragmentResultObserver;
import app.model3.DialogScreen;
import app.model3.ScreenBase;
import app.settings.ui.ChoiceScreen;
import app.settings.ui.SettingsScreen;
import app.util.AppUtils;
import app.util3.ObjectHelper;

public abstract class BaseDialogFragment extends BaseFragment {


    /**
     * Maps the platform button constant to the code the handler expects: BUTTON_POSITIVE (-1)
     * becomes 1, BUTTON_NEGATIVE (-2) becomes 2, BUTTON_NEUTRAL (-3) becomes 3, and any other
     * value 0. A negative press therefore calls onDialogItemClick(layoutId, dialog, 2, bundle).
     */
    public void handleButton(final int i, final ViewDataBinding viewDataBinding, final ScreenBase screenBase) {
        final AttributeBundle attributeBundle = new AttributeBundle();
        boolean onDialogItemClick = false;
        if (screenBase instanceof DialogClickHandler) {
            final int layoutId = this.getLayoutId();
            final AlertDialog mDialog = this.dialog;
            int n = 0;
            if (i != -3) {
                if (i != -2) {
                    if (i == -1) {
                        n = 1;
                    }
                } else {
                    n = 2;
                }
            } else {
                n = 3;
            }
            onDialogItemClick = ((DialogClickHandler)screenBase).onDialogItemClick(layoutId, mDialog, n, attributeBundle);
        }
        // A true return from the handler ends the method, so setResult is not called for this
        // press.
        if (onDialogItemClick) {
            return;
        }
        // An empty bundle is passed as null, so setResult gets null both for non-handler models
        // and when the handler added nothing.
        this.setResult((attributeBundle.size() == 0) ? null : attributeBundle);
    }

    /**
     * Only SettingsScreen instances get a cancelable dialog with a cancel listener. All others
     * ignore the back key and taps outside the dialog.
     */
    public boolean isCancelable() {
        return this instanceof SettingsScreen;
    }

    /**
     * The default is null. It is called after the view model has its parameters, and it may
     * receive a null model.
     */
    public View createContentView(LayoutInflater layoutInflater, ScreenBase screenBase) {
        return null;
    }

    /**
     * createView passes this value as the positive button's text resource.
     */
    public int getThemeRes() {
        return 2131952974;
    }

    @Override
    public final void hideKeyboard() {
        this.getLayoutId();
        super.hideKeyboard();
    }

    /**
     * SettingsScreen dialogs get no buttons, and createView also hides the positive button view
     * for them.
     */
    public boolean hasButtons() {
        return !(this instanceof SettingsScreen);
    }

    /**
     * The negative button is added only when hasButtons is also true.
     */
    public boolean hasSecondButton() {
        return this instanceof ChoiceScreen;
    }

    public boolean usesAltTheme() {
        return false;
    }

    /**
     * Set in createView after the dialog is built and cleared in setHeaderView. setRefreshing does
     * nothing while it is null.
     */
    public AlertDialog dialog;

    /**
     * true hides the dialog window without dismissing it and sets inflated. false clears inflated
     * and shows the window again.
     */
    @Override
    public final void setRefreshing(boolean b) {
        final AlertDialog dialog = this.dialog;
        if (dialog == null) {
            return;
        }
        if (b) {
            this.inflated = true;
            dialog.hide();
        }
        else {
            this.inflated = false;
            dialog.show();
        }
    }

    /**
     * Called once per createView. The l view of the result is what builder.setView receives.
     */
    public abstract ViewDataBinding createBinding(final LayoutInflater p0, final ViewGroup p1);

    /**
     * A hook that runs after setParameters and before the call with 342. The default does nothing.
     */
    public void bindView(final LayoutInflater layoutInflater, final ViewDataBinding viewDataBinding, final View view, final ScreenBase screenBase, final AttributeBundle attributeBundle) {
    }

    /**
     * The press counts only when ObjectHelper.areViewsValid accepts the binding's l view.
     * Otherwise it is dropped, and the dialog stays open because the button's own click handling
     * was replaced.
     */
    public void onPositiveClick(final View view, final ViewDataBinding viewDataBinding, final ScreenBase screenBase) {
        if (!ObjectHelper.areViewsValid(viewDataBinding.l)) {
            return;
        }
        this.handleButton(-1, viewDataBinding, screenBase);
    }

    public abstract void setResult(final AttributeBundle p0);

    public abstract String getTitle();


    /**
     * After the superclass call, this hides the soft keyboard from the focused view's window,
     * dismisses the dialog, and clears the field so later setRefreshing calls become no-ops.
     */
    @Override
    public final void setHeaderView(final View view) {
        super.setHeaderView(view);
        if (this.dialog == null) {
            return;
        }
        // Each step catches Exception, so a failure still lets teardown reach the line that clears
        // the dialog field.
        try {
            final Context context = super.context;
            final View currentFocus = this.dialog.getCurrentFocus();
            if (context != null && currentFocus != null) {
                final IBinder windowToken = currentFocus.getWindowToken();
                if (windowToken != null) {
                    final InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                    }
                }
            }
        }
        catch (Exception ex) {}
        try {
            this.dialog.dismiss();
        }
        catch (Exception ex2) {}
        this.getLayoutId();
        this.dialog = null;
    }

    /**
     * For DialogScreen models, it also registers observers on progressEvents and errorEvents that
     * are tied to viewLifecycle.
     */
    @Override
    public final void observeViewModel(final ScreenBase screenBase) {
        super.observeViewModel(screenBase);
        if (screenBase instanceof DialogScreen) {
            final DialogScreen dialogScreen = (DialogScreen) screenBase;
            dialogScreen.progressEvents.observe(this.viewLifecycle, new FragmentResultObserver(17, this));
            dialogScreen.errorEvents.observe(this.viewLifecycle, new DialogEventObserver(this, screenBase, 1));
        }
    }

    /**
     * A cancel is reported to a DialogScreen model as code 4, after the 1–3 that handleButton
     * uses. The model's return value is ignored, so setResult always runs, with null for an empty
     * bundle.
     */
    public void onCancelled(final DialogInterface dialogInterface, final View view, final ScreenBase screenBase) {
        final AttributeBundle attributeBundle = new AttributeBundle();
        if (screenBase instanceof DialogScreen) {
            ((DialogScreen)screenBase).onDialogItemClick(this.getLayoutId(), dialogInterface, 4, attributeBundle);
        }
        this.setResult((attributeBundle.size() == 0) ? null : attributeBundle);
    }

    /**
     * Order matters: the view model gets its parameters before the content view and bindView
     * are built. It is bound to the binding (variable 342) only afterwards.
     */
    @Override
    public View createView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final AttributeBundle attributeBundle) {
        super.createView(layoutInflater, viewGroup, attributeBundle);
        final ViewDataBinding binding = this.createBinding(layoutInflater, viewGroup);
        binding.O(this.viewLifecycle);
        final ScreenBase viewModel = this.getViewModel();
        // The view model may be null. Then no parameters are set, both hooks receive null, and the
        // call with 342 below is skipped.
        if (viewModel != null) {
            viewModel.setParameters(attributeBundle);
        }
        final View contentView = this.createContentView(layoutInflater, viewModel);
        this.bindView(layoutInflater, binding, contentView, viewModel, attributeBundle);
        if (viewModel != null) {
            binding.T(342, viewModel);
        }
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(layoutInflater.getContext(), this.usesAltTheme() ? 2132017723 : 2132017722);
        final View root = binding.l;
        builder.setView(root);
        // A content view, when given, takes the place of the title
        if (contentView != null) {
            builder.setCustomTitle(contentView);
        }
        else {
            builder.setTitle(this.getTitle());
        }
        if (this.hasButtons()) {
            // Buttons get a null listener here. The working listeners are set on the button views
            // after show().
            builder.setPositiveButton(this.getThemeRes(), null);
            if (this.hasSecondButton()) {
                builder.setNegativeButton(2131952965, null);
            }
        }
        final AlertDialog create = builder.create();
        // The window type is set before show(), because the type must be set before the window is
        // added.
        create.getWindow().setType(AppUtils.getAppComponent(layoutInflater.getContext()).getWindowType());
        if (!this.isCancelable()) {
            create.setCancelable(false);
            create.setCanceledOnTouchOutside(false);
        }
        else {
            // The root view and view model are captured so that onCancelled receives them when the
            // dialog is canceled.
            create.setOnCancelListener(new DismissListener(this, root, viewModel));
        }
        (this.dialog = create).show();
        // The listeners must be attached after show(), because AlertDialog creates its button
        // views only then. Replacing a button's click listener also stops a press from dismissing
        // the dialog on its own.
        if (this.hasButtons()) {
            final View button = create.getButton(-1);
            if (button != null) {
                button.setOnClickListener(new ButtonClickListener(this, -1, binding, viewModel));
            }
            if (this.hasSecondButton()) {
                final View button2 = create.getButton(-2);
                if (button2 != null) {
                    button2.setOnClickListener(new ButtonClickListener(this, -2, binding, viewModel));
                }
            }
        }
        else {
            // With no buttons, the positive button view, if one exists, is set to GONE (8).
            final View button3 = this.dialog.getButton(-1);
            if (button3 != null) {
                button3.setVisibility(8);
            }
        }
        return root;
    }

    /**
     * Carries the view and view model captured in createView to onCancelled.
     */
    public static final class DismissListener implements DialogInterface.OnCancelListener
    {
        public final BaseDialogFragment owner;
        public final View contentView;
        public final ScreenBase screenModel;

        public DismissListener(final BaseDialogFragment fragment, final View contentView, final ScreenBase screenModel) {
            this.owner = fragment;
            this.contentView = contentView;
            this.screenModel = screenModel;
        }

        @Override
        public final void onCancel(final DialogInterface dialogInterface) {
            this.owner.onCancelled(dialogInterface, this.contentView, this.screenModel);
        }
    }

    /**
     * Keeps the button constant together with the binding and view model from createView, so a
     * click can be routed without looking them up again.
     */
    public static final class ButtonClickListener implements View.OnClickListener
    {
        public final BaseDialogFragment owner;
        public final int which;
        public final ViewDataBinding binding;
        public final ScreenBase screenModel;

        public ButtonClickListener(final BaseDialogFragment fragment, final int which, final ViewDataBinding binding, final ScreenBase screenModel) {
            this.owner = fragment;
            this.which = (which);
            this.binding = binding;
            this.screenModel = screenModel;
        }

        @Override
        public final void onClick(final View view) {
            final ViewDataBinding binding = this.binding;
            final ScreenBase screenModel = this.screenModel;
            final int which = this.which;
            // Positive clicks go through onPositiveClick and its view check. Negative and neutral
            // clicks go straight to handleButton. Any other value does nothing.
            if (which != -3) {
                if (which != -2) {
                    if (which != -1) {
                        return;
                    }
                    this.owner.onPositiveClick(view, binding, screenModel);
                }
                else {
                    this.owner.handleButton(-2, binding, screenModel);
                }
            }
            else {
                this.owner.handleButton(-3, binding, screenModel);
            }
        }
    }
}
