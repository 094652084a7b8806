package app.ui6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import app.action.FindImageAction;
import app.action.MultiDetectAction;
import app.action.ReadRegisterAction;
import app.attributes.AttributeBundle;
import app.check.IntegrityCheck;
import app.detail.ListScreenPresenter;
import app.detail.SubEditorPresenter;
import app.factory2.ViewModelFactory;
import app.match.ValueRange;
import app.model7.RunCondition;
import app.ui.binding.AccountFormBinding2;
import app.ui.binding.DetailFormBinding2;
import app.ui.binding.FormBinding2;
import app.ui.binding.TabItemBinding;
import app.ui7.ScreenView;
import binding.Layout108Binding;
import binding.ListPanelBinding;

/** The tabs of a multi-detect step's editor (76), a group's step list (65) and a read-text step's screen (78). */
@RunWith(RobolectricTestRunner.class)
public class EditorPanelScreensTest {
    private IntegrityCheck stack;

    @Before
    public void startEditMode() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
    }

    private ScreenView open(int id, Object step) {
        AttributeBundle args = new AttributeBundle();
        args.put(1, step);
        stack.navigate(id, args);
        shadowOf(Looper.getMainLooper()).idle();
        return stack.backStack.peek();
    }

    private static void selectTab(TabItemBinding tabs, int index) {
        tabs.tabLayout.getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMultiDetectStepsTabsShowWhatItRunsOnSuccessAndOnFailure() {
        MultiDetectAction step = new MultiDetectAction();
        ((app.node.ContainerNode) step.getLogicalGroup()).add(new FindImageAction());
        ((app.node.ContainerNode) step.getSuccessGroup()).add(new FindImageAction());
        ((app.node.ContainerNode) step.getSuccessGroup()).add(new FindImageAction());
        ((app.node.ContainerNode) step.getFailGroup()).add(new FindImageAction());
        TabItemBinding tabs = (TabItemBinding) ((PlayerFragment) open(76, step)).binding;
        SubEditorPresenter editor = new ViewModelFactory(0).create(stack.backStack.peek(), SubEditorPresenter.class);

        // The first page lists the step's conditions.
        assertEquals(1, ((DetailFormBinding2) tabs.pageThree.getBinding()).panel.getAdapter().getItemCount());
        selectTab(tabs, 2);
        assertEquals(2, editor.state);
        ListPanelBinding success = (ListPanelBinding) tabs.pageFive.getBinding();
        assertSame(editor.successPanel, success.viewModel);
        // The screen gave the list its adapter, and the binding filled it with the flow's rows.
        assertEquals(2, success.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, tabs.pageThree.getRoot().getVisibility());

        selectTab(tabs, 3);
        ListPanelBinding fail = (ListPanelBinding) tabs.pageOne.getBinding();
        assertSame(editor.failPanel, fail.viewModel);
        assertEquals(1, fail.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fail.getRoot().getVisibility());
        assertEquals(View.GONE, success.getRoot().getVisibility());
    }

    @Test
    public void aTappedRowOfTheSuccessListOpensItsStep() {
        MultiDetectAction step = new MultiDetectAction();
        app.action.GestureAction gesture = new app.action.GestureAction();
        ((app.node.ContainerNode) step.getSuccessGroup()).add(gesture);
        TabItemBinding tabs = (TabItemBinding) ((PlayerFragment) open(76, step)).binding;
        selectTab(tabs, 2);
        ListPanelBinding success = (ListPanelBinding) tabs.pageFive.getBinding();

        success.listView.itemClickListener.onEntryClick(null, success.listView.items.get(0), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stack.backStack.peek() instanceof DnsListFragment);
    }

    @Test
    public void theOptionsTabWritesTheStepsNameAndFlags() {
        MultiDetectAction step = new MultiDetectAction();
        TabItemBinding tabs = (TabItemBinding) ((PlayerFragment) open(76, step)).binding;

        selectTab(tabs, 1);
        FormBinding2 options = (FormBinding2) tabs.pageFour.getBinding();
        options.firstInput.setText("Two buttons");
        options.checkBoxTwo.performClick();
        assertEquals("Two buttons", step.getDescription());
        assertTrue(step.isDisabled());
        // The included timing inputs edit the step's timing through the editor's session.
        assertSame(step.getClickParam(), options.options.selectedItem.tileSource);
    }

    @Test
    public void theLoopTabSetsTheStepsLoopType() {
        MultiDetectAction step = new MultiDetectAction();
        TabItemBinding tabs = (TabItemBinding) ((PlayerFragment) open(76, step)).binding;

        selectTab(tabs, 4);
        Layout108Binding loop = (Layout108Binding) tabs.pageTwo.getBinding();
        assertTrue(((RadioButton) loop.loopTypes.getChildAt(0)).isChecked());
        loop.loopTypes.getChildAt(2).performClick();
        assertEquals(RunCondition.FALSE, step.getLoopType());
        assertFalse(((RadioButton) loop.loopTypes.getChildAt(0)).isChecked());
    }

    @Test
    public void aGroupsScreenListsItsSteps() {
        MultiDetectAction step = new MultiDetectAction();
        app.node.ContainerNode group = (app.node.ContainerNode) step.getFailGroup();
        group.add(new FindImageAction());
        group.add(new FindImageAction());
        ScreenView screen = open(65, group);
        assertTrue(screen instanceof HistoryFragment);
        assertEquals(2, ((HistoryFragment) screen).binding.switcher.getAdapter().getItemCount());
    }

    @Test
    public void aReadTextStepsScreenListsItsCorrections() {
        ReadRegisterAction step = new ReadRegisterAction();
        step.addCorrection(new ValueRange());
        step.addCorrection(new ValueRange());
        ScreenView screen = open(78, step);
        assertTrue(screen instanceof TuningFragment);
        AccountFormBinding2 form = (AccountFormBinding2) ((TuningFragment) screen).binding;
        ListScreenPresenter presenter = ((TuningFragment) screen).viewModel;
        assertSame(step, presenter.readAction);

        RecyclerView list = form.listLayout.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        // A correction added later shows too.
        presenter.adapter.appendItem();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
