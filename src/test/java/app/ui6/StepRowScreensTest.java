package app.ui6;

import androidx.databinding.ViewDataBinding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import app.action.Action;
import app.action.BreakAction;
import app.action.FlavorAction;
import app.action.MultiDetectAction;
import app.action.WaitAction;
import app.attributes.AttributeBundle;
import app.check.IntegrityCheck;
import app.node.ContainerNode;
import app.ui.binding.TabItemBinding;
import binding.ListPanelBinding;
import app.ui.binding.SingleTextBinding;
import app.ui7.ScreenView;

/** A tapped step row of a multi-detect step's success list (76) opens that step's own screen or dialog. */
@RunWith(RobolectricTestRunner.class)
public class StepRowScreensTest {
    private IntegrityCheck stack;

    @Before
    public void startEditMode() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
    }

    private void tapTheOnlyRowOfAGroupHolding(Action step) {
        MultiDetectAction detect = new MultiDetectAction();
        ((ContainerNode) detect.getSuccessGroup()).add(step);
        AttributeBundle args = new AttributeBundle();
        args.put(1, detect);
        stack.navigate(76, args);
        shadowOf(Looper.getMainLooper()).idle();
        TabItemBinding tabs = (TabItemBinding) ((PlayerFragment) stack.backStack.peek()).binding;
        tabs.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        ListPanelBinding success = (ListPanelBinding) tabs.pageFive.getBinding();
        success.listView.itemClickListener.onEntryClick(null, success.listView.items.get(0), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ScreenView topDialog() {
        return stack.screenStacksByKey.get(0).peek();
    }

    @Test
    public void aWaitRowOpensTheWaitsDialogHoldingTheStep() {
        WaitAction wait = new WaitAction();
        tapTheOnlyRowOfAGroupHolding(wait);
        assertSame(wait, ((ChartFragment2) topDialog()).viewModel.item);
    }

    @Test
    public void aBreakRowOpensTheTextMessageDialogNamingTheBreak() {
        tapTheOnlyRowOfAGroupHolding(new BreakAction());
        EmptyStateFragment dialog = (EmptyStateFragment) topDialog();
        SingleTextBinding text = (SingleTextBinding) ViewDataBinding.getBinding(dialog.view);
        assertEquals(dialog.context.getText(2131952434).toString(), text.label.getText().toString());
    }

    @Test
    public void aFlavorRowOpensItsBlockScreenOnTheStep() {
        FlavorAction flavor = new FlavorAction();
        tapTheOnlyRowOfAGroupHolding(flavor);
        assertSame(flavor, ((LoginFragment2) stack.backStack.peek()).viewModel.action);
    }
}
