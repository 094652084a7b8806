package app.ui6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.action.CallAction;
import app.action.FlavorAction;
import app.action.ForLoopAction;
import app.action.FunctionAction;
import app.ads.ActionList;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.check.IntegrityCheck;
import app.detail.OptionPickerController;
import app.detail.ToggleController;
import app.detail.TypeSelectViewModel;
import app.ui.binding.ContactFormBinding;
import app.ui.binding.EditorFormBinding;
import app.ui.binding.ItemDetailBinding3;
import app.ui.binding.ListPanelBinding;
import app.ui.binding.ProfileFormBinding;
import app.ui.binding.StatusBinding;

/**
 * The step forms of MultiPageFragment: a function call's (60) from the macro's list, a flavor's (74)
 * from its block screen (73) and a loop's (66) from its step list (65), each through the list's
 * title bar.
 */
@RunWith(RobolectricTestRunner.class)
public class StepFormScreensTest {
    private IntegrityCheck stack;
    private UserSessionApi session;

    @Before
    public void startEditMode() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
        session = EMMApplication.instance.currentService.userSessionApiProvider.get();
    }

    private MultiPageFragment openTheFormFromTheTitleBarOf(int list, Object step) {
        AttributeBundle args = new AttributeBundle();
        args.put(1, step);
        stack.navigate(list, args);
        shadowOf(Looper.getMainLooper()).idle();
        ListPanelBinding screen = DataBindingUtil.getBinding(stack.backStack.peek().view);
        ((ItemDetailBinding3) screen.includedBinding).secondButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MultiPageFragment) stack.backStack.peek();
    }

    private static void pickTheFirstChoice() {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(choices.isShowing());
        choices.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCallRowOpensItsFormOnTheStepWhoseFunctionChoiceSetsTheCallee() {
        FunctionAction function = new FunctionAction();
        CallAction call = new CallAction();
        StepScreensFromRowsTest.tapTheLastRowOfTheMacroHolding(stack, function, call);

        MultiPageFragment form = (MultiPageFragment) stack.backStack.peek();
        assertEquals(60, form.getLayoutId());
        assertSame(call, ((TypeSelectViewModel) form.viewModel).value);
        ((ProfileFormBinding) form.binding).actionButton.performClick();
        pickTheFirstChoice();
        assertEquals(function.getFunctionIdentifier(), call.getCalleeId());
    }

    @Test
    public void aFlavorBlocksTitleBarOpensItsFormWhichPicksOneOfTheMacrosFlavors() {
        ActionList flavors = ActionList.create();
        flavors.putFlavor("tablet", "size");
        session.applyConfig(flavors);
        FlavorAction flavor = new FlavorAction();

        MultiPageFragment form = openTheFormFromTheTitleBarOf(73, flavor);
        assertEquals(74, form.getLayoutId());
        assertSame(flavor, ((OptionPickerController) form.viewModel).flavorAction);
        ((StatusBinding) ((EditorFormBinding) form.binding).mboundView3).actionButton.performClick();
        pickTheFirstChoice();
        assertEquals("tablet", flavor.getFlavor());
    }

    @Test
    public void aLoopsTitleBarOpensItsFormWhoseAdvancedModeEditsTheLoopsCondition() {
        ForLoopAction loop = new ForLoopAction();
        loop.setRepeat("3");

        MultiPageFragment form = openTheFormFromTheTitleBarOf(65, loop);
        assertEquals(66, form.getLayoutId());
        assertSame(loop, ((ToggleController) form.viewModel).action);
        ContactFormBinding fields = (ContactFormBinding) form.binding;
        fields.femaleRadio.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loop.isAdvanced());
        assertEquals("i < 3", fields.noteEdit.getText().toString());
        fields.noteEdit.setText("i < 5");
        assertEquals("i < 5", loop.getLoopCondition());
    }
}
