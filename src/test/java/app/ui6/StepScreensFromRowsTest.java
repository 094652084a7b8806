package app.ui6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import app.action.Action;
import app.action.DeclareVariableAction;
import app.action.FingerAction;
import app.action.FunctionAction;
import app.action.GestureAction;
import app.attributes.AttributeBundle;
import app.check.IntegrityCheck;
import app.api2.UserSessionApi;
import app.model8.AccountRecord;
import app.model8.TextRecord;
import app.detail.ObjectPresenter;
import app.model3.RowItem;
import app.match.GestureStep;
import app.ui.binding.AbstractTitleBinding;
import app.ui.binding.CardBinding2;
import app.ui.binding.CustomRowBinding;

/**
 * Step screens opened from a tapped row: a function (57) and a variable declaration (63) from the
 * macro's list (51), the only list that holds such steps; a finger's touch point (154) from the
 * finger step's point list (152).
 */
@RunWith(RobolectricTestRunner.class)
public class StepScreensFromRowsTest {
    private IntegrityCheck stack;

    @Before
    public void startEditMode() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
    }

    private void tapTheOnlyRowOfTheMacroHolding(Action step) {
        TextRecord macro = new TextRecord();
        macro.add(step);
        UserSessionApi session = EMMApplication.instance.currentService.userSessionApiProvider.get();
        session.applySettings(new AccountRecord());
        stack.navigate(51, null);
        session.registerListener(macro);
        shadowOf(Looper.getMainLooper()).idle();
        AbstractTitleBinding list = DataBindingUtil.getBinding(stack.backStack.peek().view);
        list.toolbar.itemClickListener.onEntryClick(null, list.toolbar.items.get(0), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFunctionRowOpensTheFunctionScreenOnTheStep() {
        FunctionAction function = new FunctionAction();
        tapTheOnlyRowOfTheMacroHolding(function);
        assertSame(function, ((DetailFragment) stack.backStack.peek()).viewModel.node);
    }

    @Test
    public void aVariableDeclarationRowOpensItsScreenOnTheStep() {
        DeclareVariableAction declaration = new DeclareVariableAction();
        tapTheOnlyRowOfTheMacroHolding(declaration);
        assertSame(declaration, ((ObjectPresenter) ((TypedFragment) stack.backStack.peek()).viewModel).declaration);
    }

    @Test
    public void aTouchPointRowOpensItsDialogWhichWritesHoldTimeAndSwipeSpeedOntoThePoint() {
        GestureAction gesture = new GestureAction();
        FingerAction finger = new FingerAction();
        gesture.add(finger);
        GestureStep point = GestureStep.create(new Point(10, 20), 100, 300);
        finger.addPoint(point);
        AttributeBundle args = new AttributeBundle();
        args.put(1, finger);
        stack.navigate(152, args);
        shadowOf(Looper.getMainLooper()).idle();
        StatusFragment3 points = (StatusFragment3) stack.backStack.peek();
        CardBinding2 list = DataBindingUtil.getBinding(points.view);
        list.itemView.itemClickListener.onEntryClick(null, (RowItem) points.viewModel.children.get(0), 0);
        shadowOf(Looper.getMainLooper()).idle();

        ChannelFragment dialog = (ChannelFragment) stack.screenStacksByKey.get(0).peek();
        assertSame(point, dialog.viewModel.value);
        CustomRowBinding form = (CustomRowBinding) Z.k_2.x(dialog.view);
        assertSame(dialog.viewModel, form.mModel);
        form.customOne.getEditText().setText("250");
        form.customTwo.getEditText().setText("40");
        assertEquals("250", point.getHoldTime());
        assertEquals("40", point.getSwipeSpeed());
    }
}
