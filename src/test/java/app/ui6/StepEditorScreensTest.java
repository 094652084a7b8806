package app.ui6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import android.content.DialogInterface;
import android.graphics.Point;

import app.action.AssignVariableAction;
import app.action.ClickAction;
import app.action.ClickAction2;
import app.action.FingerAction;
import app.action.GestureAction;
import app.action.ScriptAction;
import app.action.SystemAction;
import app.attributes.AttributeBundle;
import app.check.IntegrityCheck;
import app.match.GestureStep;
import app.model7.GlobalAction;
import app.ui.binding.CheckBoxFieldBinding;
import app.ui.binding.EditFormBinding;
import app.ui.binding.ItemDetailBinding5;
import app.ui.binding.FormDetailBinding;
import app.ui.binding.RecordClickBinding;
import app.ui.binding.ScriptStepBinding;
import app.ui.binding.ValueSettingBinding;

/** The editor screens of the step types whose screens were missing, opened from a tapped row of the macro's list (51). */
@RunWith(RobolectricTestRunner.class)
public class StepEditorScreensTest {
    private IntegrityCheck stack;

    @Before
    public void startEditMode() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
    }

    @Test
    public void aSystemRowOpensItsFormWhichWritesTheChosenActionAndItsValue() {
        SystemAction system = new SystemAction();
        StepScreensFromRowsTest.tapTheLastRowOfTheMacroHolding(stack, system);
        SystemActionFragment screen = (SystemActionFragment) stack.backStack.peek();
        assertSame(system, screen.viewModel.value);
        FormDetailBinding form = screen.binding;
        form.leftField.setSelection(GlobalAction.SOUND.getVal());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GlobalAction.SOUND, system.getGlobalActionType());
        form.nameInput.setText("ring");
        assertEquals("ring", system.getFirstArgument());
    }

    @Test
    public void aVariableAssignmentRowOpensItsFormWhichWritesTheVariablesNameAndValue() {
        AssignVariableAction assignment = new AssignVariableAction();
        StepScreensFromRowsTest.tapTheLastRowOfTheMacroHolding(stack, assignment);
        ConverterG screen = (ConverterG) stack.backStack.peek();
        assertEquals(64, screen.getLayoutId());
        assertSame(assignment, screen.viewModel.item);
        ValueSettingBinding form = DataBindingUtil.getBinding(screen.view);
        form.nameInput.getEditText().setText("count");
        form.valueInput.getEditText().setText("5");
        assertEquals("count", assignment.getVariableName());
        assertEquals("5", assignment.getValue());
    }

    @Test
    public void aRecordClickRowOpensItsFormWhichWritesTheStepsTextAndTiming() {
        ClickAction2 click = new ClickAction2();
        StepScreensFromRowsTest.tapTheLastRowOfTheMacroHolding(stack, click);
        RecordClickFragment screen = (RecordClickFragment) stack.backStack.peek();
        assertSame(click, screen.viewModel.selectedItem);
        RecordClickBinding form = DataBindingUtil.getBinding(screen.view);
        form.advancedTextInput.getEditText().setText("OK");
        form.speedInput.getEditText().setText("3");
        assertTrue(click.isAdvanced());
        assertEquals("OK", click.getAdvancedText());
        assertEquals("3", click.getSpeed());
    }

    @Test
    public void aScriptRowOpensItsCodeEditorWhichWritesTheCode() {
        ScriptAction script = new ScriptAction();
        script.setCode("a = 1");
        StepScreensFromRowsTest.tapTheLastRowOfTheMacroHolding(stack, script);
        ScriptStepFragment screen = (ScriptStepFragment) stack.backStack.peek();
        assertSame(script, screen.viewModel.value);
        ScriptStepBinding form = DataBindingUtil.getBinding(screen.view);
        assertEquals("a = 1", form.editor.editText.getText().toString());
        form.editor.editText.setText("b = 2");
        assertEquals("b = 2", script.getCode());
    }

    @Test
    public void aFingersGestureEntryOpensTheGesturesDialogWhichWritesItsDescriptionFlagAndTiming() {
        GestureAction gesture = new GestureAction();
        FingerAction finger = new FingerAction();
        gesture.add(finger);
        finger.addPoint(GestureStep.create(new Point(100, 200), 0, 300));
        finger.addPoint(GestureStep.create(new Point(300, 600), 0, 300));
        AttributeBundle args = new AttributeBundle();
        args.put(1, finger);
        stack.navigate(401, args);
        shadowOf(Looper.getMainLooper()).idle();
        ItemDetailBinding5 swipe = DataBindingUtil.getBinding(stack.backStack.peek().view);
        // The finger's menu entry 1 opens its gesture.
        swipe.rowView.overlayController.delegate.accept(null, 1);
        shadowOf(Looper.getMainLooper()).idle();

        ResultFragment dialog = (ResultFragment) stack.screenStacksByKey.get(0).peek();
        assertSame(gesture, dialog.viewModel.selected);
        CheckBoxFieldBinding form = DataBindingUtil.getBinding(dialog.view);
        form.nameInput.setText("Two fingers");
        form.checkBox.setChecked(true);
        ((EditFormBinding) form.header).editTextAddressInput.setText("250");
        assertEquals("Two fingers", gesture.getDescription());
        assertEquals(true, gesture.isDisabled());
        assertEquals("250", gesture.getDelay());
    }

    @Test
    public void aClickRowOpensTheClicksDialogWhichWritesItsDescriptionFlagAndTimingAndClosesOnOk() {
        ClickAction click = new ClickAction();
        StepScreensFromRowsTest.tapTheLastRowOfTheMacroHolding(stack, click);
        ClickFragment dialog = (ClickFragment) stack.screenStacksByKey.get(0).peek();
        assertSame(click, dialog.viewModel.selectedNode);
        binding.Layout149Binding form = DataBindingUtil.getBinding(dialog.view);
        form.descriptionInput.setText("Collect");
        form.checkBox.setChecked(true);
        ((EditFormBinding) form.firstListener).editTextAddressInput.setText("120");
        assertEquals("Collect", click.getDescription());
        assertEquals(true, click.isDisabled());
        assertEquals("120", click.getDelay());
        dialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stack.screenStacksByKey.get(0).isEmpty());
        assertTrue(stack.backStack.peek() instanceof PreferencesFragment);
    }

    @Test
    public void theClicksDialogShowsItsDetectionPanelWhichWritesTheClicksLocation() {
        ClickAction click = new ClickAction();
        click.setPointCoordinate("100,200");
        StepScreensFromRowsTest.tapTheLastRowOfTheMacroHolding(stack, click);
        ClickFragment dialog = (ClickFragment) stack.screenStacksByKey.get(0).peek();
        binding.Layout149Binding form = DataBindingUtil.getBinding(dialog.view);
        assertSame(dialog.viewModel.historyController, form.secondListener.item2);
        assertEquals("100,200", form.secondListener.filterView.getEditText().getText().toString());
        form.secondListener.filterView.getEditText().setText("30,40");
        assertEquals("30,40", click.getPointCoordinate());
    }
}
