package app.ui6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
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
import app.action.FindImageAction;
import app.action.MultiDetectAction;
import app.attributes.AttributeBundle;
import app.detail.SubEditorPresenter;
import app.factory2.ViewModelFactory;
import app.model3.RowItem;
import app.model7.StepType;
import app.model7.TargetType;
import app.check.IntegrityCheck;
import app.ui.binding.ActionTabsBinding;
import app.ui.binding.ColorOptionsBinding;
import app.ui.binding.DetailFormBinding2;
import app.ui.binding.FilterPanelBinding;
import app.ui.binding.FormFragmentBinding;
import app.ui.binding.EditorPanelBinding;

/** The find-image step's editor (59), opened from the step's row in the macro's list (51). */
@RunWith(RobolectricTestRunner.class)
public class FindImageScreenTest {
    private IntegrityCheck stack;

    @Before
    public void startEditMode() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
    }

    private LoopTabFragment tapTheOnlyRowOfTheMacroHolding(Action step) {
        StepScreensFromRowsTest.tapTheLastRowOfTheMacroHolding(stack, step);
        return (LoopTabFragment) stack.backStack.peek();
    }

    @Test
    public void aFindImageRowOpensItsEditorWhoseFirstPageEditsTheStep() {
        FindImageAction step = new FindImageAction();
        step.getFindParam().setMinScore("0.8");
        LoopTabFragment screen = tapTheOnlyRowOfTheMacroHolding(step);
        assertSame(step, screen.viewModel.image);
        ActionTabsBinding tabs = (ActionTabsBinding) screen.binding;
        assertEquals(5, tabs.tabLayout.getTabCount());
        EditorPanelBinding page = (EditorPanelBinding) tabs.thirdView.getBinding();
        assertEquals("0.8", page.valueEditText.getText().toString());
        page.valueEditText.setText("0.9");
        assertEquals("0.9", step.getFindParam().getMinScore());
        // The action tab opens the page of what a match does.
        tabs.tabLayout.getTabAt(StepType.ACTION.getVal()).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(screen.viewModel, ((FormFragmentBinding) tabs.firstView.getBinding()).model);
        // The loop tab opens the step's loop page.
        tabs.tabLayout.getTabAt(StepType.LOOP.getVal()).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StepType.LOOP, screen.viewModel.status);
        assertTrue(tabs.fourthView.isInflated());
    }

    @Test
    public void anImageCapturedForAnImageStepBecomesItsTemplate() {
        FindImageAction step = new FindImageAction();
        LoopTabFragment screen = tapTheOnlyRowOfTheMacroHolding(step);
        // The capture screen's reply to the editor's crop request: the image resource it made.
        app.action.ResourceAction image = new app.action.ResourceAction(app.model7.MediaType.IMAGE);
        app.attributes.AttributeBundle reply = new app.attributes.AttributeBundle();
        reply.put(1, image);
        reply.put(8, new android.graphics.Rect(0, 0, 40, 30));
        reply.put(12, new android.graphics.Point(0, 0));
        screen.viewModel.cropTool.onResult(true, reply);
        assertEquals(image.getResourceId(), step.getTemplateValue());
    }

    @Test
    public void aColourStepsFirstPageShowsTheColourOptionsAndTheMaskToolInsteadOfThePaintTool() {
        FindImageAction step = new FindImageAction();
        step.setTemplateType(TargetType.COLOR);
        LoopTabFragment screen = tapTheOnlyRowOfTheMacroHolding(step);
        EditorPanelBinding page = (EditorPanelBinding) ((ActionTabsBinding) screen.binding).thirdView.getBinding();
        assertSame(screen.viewModel, ((ColorOptionsBinding) page.nestedStub.getBinding()).state);
        assertSame(screen.viewModel.maskTool, ((FilterPanelBinding) page.inputStub.getBinding()).item2);
        assertFalse(page.chipStub.isInflated());
    }

    @Test
    public void aConditionOfAMultiDetectStepOpensItsEditorWithoutTheLoopTab() {
        MultiDetectAction group = new MultiDetectAction();
        FindImageAction condition = new FindImageAction();
        ((app.node.ContainerNode) group.getLogicalGroup()).add(condition);
        AttributeBundle args = new AttributeBundle();
        args.put(1, group);
        stack.navigate(76, args);
        shadowOf(Looper.getMainLooper()).idle();
        PlayerFragment conditions = (PlayerFragment) stack.backStack.peek();
        SubEditorPresenter editor = new ViewModelFactory(0).create(conditions, SubEditorPresenter.class);
        ((DetailFormBinding2) ((app.ui.binding.TabItemBinding) conditions.binding).pageThree.getBinding()).itemListener
                .onEntryClick(null, (RowItem) editor.overlayPresenter.items.get(0), 0);
        shadowOf(Looper.getMainLooper()).idle();

        LoopTabFragment screen = (LoopTabFragment) stack.backStack.peek();
        assertSame(condition, screen.viewModel.image);
        ActionTabsBinding tabs = (ActionTabsBinding) screen.binding;
        assertEquals(4, tabs.tabLayout.getTabCount());
        // Its timeout and scan rate are the group's: the general page hides them.
        EditorPanelBinding page = (EditorPanelBinding) tabs.thirdView.getBinding();
        assertEquals(android.view.View.GONE, page.customFive.getVisibility());
    }
}
