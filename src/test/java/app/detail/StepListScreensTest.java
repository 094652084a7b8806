package app.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;

import app.action.FingerAction;
import app.action.FunctionAction;
import app.action.ReadRegisterAction;
import app.action.MultiDetectAction;
import app.action.WaitAction;
import app.attributes.AttributeBundle;
import app.factory2.ViewModelFactory;
import app.model3.RowItem;
import app.action2.SwipeAction;
import app.attributes.LabelItem;
import app.capture.ChoiceListRegistry;
import app.check.IntegrityCheck;
import app.ui6.TuningFragment;
import app.match.GestureStep;
import app.ui6.ModeFragment;
import app.ui6.DetailFragment;
import app.ui6.PlayerFragment;
import app.ui6.ProfileFragment2;
import app.ui7.ScreenView;
import formelement.CheckboxElement;
import formelement.GroupElement;
import formelement.TextViewElement;

@RunWith(RobolectricTestRunner.class)
public class StepListScreensTest {

    @Before
    public void startEditMode() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
    }

    @Test
    public void aFormsFieldsScreenOpensInTheEditPanelWithTheFormsFieldsAsRows() {
        GroupElement form = new GroupElement();
        form.add(new TextViewElement());
        form.add(new CheckboxElement());
        AttributeBundle args = new AttributeBundle();
        args.put(1, form);
        IntegrityCheck stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
        stack.navigate(79, args);
        shadowOf(Looper.getMainLooper()).idle();

        ScreenView screen = stack.backStack.peek();
        assertTrue(screen instanceof ProfileFragment2);
        assertTrue(screen.view.isAttachedToWindow());
        FieldListScreen fields = new ViewModelFactory(0).create(screen, FieldListScreen.class);
        assertEquals(2, fields.items.size());
    }

    @Test
    public void aFunctionsStepsAreItsRowsAndACutTakesThemOutOfTheFunction() {
        ExpressionViewModel steps = new ViewModelFactory(0).create(new DetailFragment(), ExpressionViewModel.class);
        FunctionAction function = new FunctionAction();
        WaitAction first = new WaitAction();
        function.add(first);
        function.add(new WaitAction());
        AttributeBundle args = new AttributeBundle();
        args.put(1, function);
        steps.applyArguments(args);

        assertEquals(2, steps.items.size());
        // The list's clipboard is the edit overlay's shared one, pointed at this function's steps.
        RowItem row = (RowItem) steps.items.get(0);
        assertSame(first, row.getValue());
        steps.cache.cut(Collections.singletonList(row));
        assertEquals(1, function.getChildren().size());
        assertEquals(1, steps.items.size());
    }

    @Test
    public void aMultiDetectStepHandsItsSuccessAndFailFlowsToTheirOwnLists() {
        SubEditorPresenter editor = new ViewModelFactory(0).create(new PlayerFragment(), SubEditorPresenter.class);
        MultiDetectAction step = new MultiDetectAction();
        ((app.node.ContainerNode) step.getSuccessGroup()).add(new WaitAction());
        AttributeBundle args = new AttributeBundle();
        args.put(1, step);
        editor.applyArguments(args);

        assertSame(step.getSuccessGroup(), editor.successPanel.getItem());
        assertSame(step.getFailGroup(), editor.failPanel.getItem());
        assertEquals(1, editor.successPanel.items.size());
        assertEquals(0, editor.failPanel.items.size());
    }

    @Test
    public void aSwipesScreenOpensInTheEditPanelWithItsPointsPlaced() {
        FingerAction swipe = new FingerAction();
        swipe.addPoint(GestureStep.create(new Point(100, 200), 0, 300));
        swipe.addPoint(GestureStep.create(new Point(300, 600), 0, 300));
        AttributeBundle args = new AttributeBundle();
        args.put(1, swipe);
        IntegrityCheck stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
        stack.navigate(401, args);
        shadowOf(Looper.getMainLooper()).idle();

        ScreenView screen = stack.backStack.peek();
        assertTrue(screen instanceof ModeFragment);
        assertTrue(screen.view.isAttachedToWindow());
        SwipeAction points = new ViewModelFactory(0).create(screen, SwipeAction.class);
        assertSame(swipe, points.swipePath);
        assertEquals(2, points.points.size());
    }

    @Test
    public void theVariablePickedForAReadTextStepBecomesWhereItsResultGoes() {
        ListScreenPresenter reader = new ViewModelFactory(0).create(new TuningFragment(), ListScreenPresenter.class);
        ReadRegisterAction step = new ReadRegisterAction();
        AttributeBundle args = new AttributeBundle();
        args.put(1, step);
        reader.applyArguments(args);

        ChoiceListRegistry choice = (ChoiceListRegistry) reader.router.registry;
        choice.itemListener.onItemSelected(0, new LabelItem("score", "score"));
        assertEquals("score", step.getResult());
    }
}
