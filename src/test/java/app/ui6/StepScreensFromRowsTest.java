package app.ui6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.action.Action;
import app.action.DeclareVariableAction;
import app.action.FindImageAction;
import app.action.FingerAction;
import app.action.FunctionAction;
import app.action.GestureAction;
import app.action.ResourceAction;
import app.attributes.AttributeBundle;
import app.check.IntegrityCheck;
import app.api2.UserSessionApi;
import app.model4.MacroRecord;
import app.model8.AccountRecord;
import app.model8.TextRecord;
import app.model8.VersionRecord;
import app.detail.ObjectPresenter;
import app.detail.SizePresenter;
import app.model3.RowItem;
import app.match.GestureStep;
import app.model7.PinMode;
import app.model7.RunMode;
import app.ui.binding.AbstractTitleBinding;
import app.ui.binding.AspectRatioPanelBinding;
import app.ui.binding.CardBinding2;
import app.ui.binding.CustomRowBinding;
import app.ui.binding.DetectionSettingsBinding;
import app.ui5.TypedValueBinding;
import holder.Selection;

import java.sql.Date;

/**
 * Step screens opened from a tapped row: a function (57) and a variable declaration (63) from the
 * macro's list (51), the only list that holds such steps; a finger's touch point (154) from the
 * finger step's point list (152), with its header, the detection form, and the size ratio dialog (155) it opens.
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

    /** Opens the macro list (51) on a macro holding steps, and taps the last one's row, as a user does. */
    static void tapTheLastRowOfTheMacroHolding(IntegrityCheck stack, Action... steps) {
        TextRecord macro = new TextRecord();
        for (Action step : steps) {
            macro.add(step);
        }
        UserSessionApi session = EMMApplication.instance.currentService.userSessionApiProvider.get();
        session.applySettings(new AccountRecord());
        stack.navigate(51, null);
        session.registerListener(macro);
        shadowOf(Looper.getMainLooper()).idle();
        AbstractTitleBinding list = DataBindingUtil.getBinding(stack.backStack.peek().view);
        list.toolbar.itemClickListener.onEntryClick(null, list.toolbar.items.get(steps.length - 1), steps.length - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFunctionRowOpensTheFunctionScreenOnTheStep() {
        FunctionAction function = new FunctionAction();
        tapTheLastRowOfTheMacroHolding(stack, function);
        assertSame(function, ((DetailFragment) stack.backStack.peek()).viewModel.node);
    }

    @Test
    public void aVariableDeclarationRowOpensItsScreenOnTheStep() {
        DeclareVariableAction declaration = new DeclareVariableAction();
        tapTheLastRowOfTheMacroHolding(stack, declaration);
        assertSame(declaration, ((ObjectPresenter) ((TypedFragment) stack.backStack.peek()).viewModel).declaration);
    }

    /** Taps the only row of the finger's point list (152), which opens the point's dialog (154). */
    private ChannelFragment tapTheOnlyPointOf(FingerAction finger) {
        AttributeBundle args = new AttributeBundle();
        args.put(1, finger);
        stack.navigate(152, args);
        shadowOf(Looper.getMainLooper()).idle();
        StatusFragment3 points = (StatusFragment3) stack.backStack.peek();
        CardBinding2 list = DataBindingUtil.getBinding(points.view);
        list.itemView.itemClickListener.onEntryClick(null, (RowItem) points.viewModel.children.get(0), 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (ChannelFragment) stack.screenStacksByKey.get(0).peek();
    }

    private static FingerAction fingerOfAGestureWith(GestureStep point) {
        GestureAction gesture = new GestureAction();
        FingerAction finger = new FingerAction();
        gesture.add(finger);
        finger.addPoint(point);
        return finger;
    }

    /** The header of the point's dialog: the detection form. */
    private DetectionSettingsBinding headerOfTheDialogOf(FingerAction finger) {
        return (DetectionSettingsBinding) ((CustomRowBinding) ViewDataBinding.getBinding(tapTheOnlyPointOf(finger).view)).headerView;
    }

    /** The point's gesture runs where the image check finds its image, so the point may be placed by that detection. */
    private static FingerAction fingerFoundBy(FindImageAction image, GestureStep point) {
        FingerAction finger = fingerOfAGestureWith(point);
        image.getSuccessGroup().add((Action) finger.getParent());
        return finger;
    }

    @Test
    public void aTouchPointRowOpensItsDialogWhichShowsAndWritesThePointsHoldTimeAndSwipeSpeed() {
        GestureStep point = GestureStep.create(new Point(10, 20), 100, 300);
        ChannelFragment dialog = tapTheOnlyPointOf(fingerOfAGestureWith(point));

        assertSame(point, dialog.viewModel.value);
        CustomRowBinding form = (CustomRowBinding) ViewDataBinding.getBinding(dialog.view);
        assertSame(dialog.viewModel, form.mModel);
        assertEquals("100", form.customOne.getEditText().getText().toString());
        form.customOne.getEditText().setText("250");
        form.customTwo.getEditText().setText("40");
        assertEquals("250", point.getHoldTime());
        assertEquals("40", point.getSwipeSpeed());
    }

    @Test
    public void theDialogsHeaderShowsThePointsLocationAndDetectionAndWritesThem() {
        GestureStep point = GestureStep.create(new Point(10, 20), 100, 300);
        DetectionSettingsBinding header = headerOfTheDialogOf(fingerFoundBy(new FindImageAction(), point));

        assertEquals(point.getTarget(), header.editName.getText().toString());
        assertTrue(header.radioNormal.isChecked());
        header.editName.setText("30,40");
        assertEquals("30,40", point.getTarget());

        assertEquals(View.VISIBLE, header.radioDetection.getVisibility());
        header.radioDetection.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RunMode.DETECTION, point.getRunMode());
        assertEquals(View.GONE, header.inputAmount.getVisibility());
        header.checkPoint.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(point.getDetection().isOffset());
        header.editPointX.setText("5");
        assertEquals("5", point.getDetection().getOffsetX());
    }

    @Test
    public void aFieldBoundToTheHeadersPinModeWritesTheModeTyped() {
        GestureStep point = GestureStep.create(new Point(10, 20), 100, 300);
        TypedValueBinding pinMode = new TypedValueBinding(headerOfTheDialogOf(fingerOfAGestureWith(point)).item, 0);
        assertEquals(PinMode.FIXED.getVal(), pinMode.getValue(13));
        pinMode.setValue(13, String.valueOf(PinMode.STICKY.getVal()));
        assertEquals(PinMode.STICKY, point.getPinMode());
        assertEquals(PinMode.STICKY.getVal(), pinMode.getValue(13));
    }

    @Test
    public void inDetectionTheHeadersImageButtonListsTheEnclosingImageChecksAndThePickedOneLocatesThePoint() {
        // An edited macro holding the image the check looks for.
        UserSessionApi session = EMMApplication.instance.currentService.userSessionApiProvider.get();
        session.setFormatter(new Selection(new MacroRecord(1, "Macro", 1080, 1920, "1", 1, "macro1", null, null, 0, false,
                false, new Date(0), new Date(0))));
        session.setState(new VersionRecord());
        ResourceAction button = EMMApplication.instance.getAppComponent().nodeFactoryProvider.get().createImageNode("Button");
        session.addCookie(button);
        FindImageAction image = new FindImageAction();
        image.setTemplateValue(button.getResourceId());
        GestureStep point = GestureStep.create(new Point(10, 20), 100, 300);
        DetectionSettingsBinding header = headerOfTheDialogOf(fingerFoundBy(image, point));
        header.radioDetection.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        header.buttonClear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, choice.getListView().getAdapter().getCount());
        shadowOf(choice.getListView()).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(image.getLocalId(), point.getDetection().getId());
    }

    @Test
    public void aTextCheckIsListedByItsTextWithTheTextIcon() {
        EMMApplication.instance.currentService.userSessionApiProvider.get().setFormatter(new Selection(new MacroRecord(1,
                "Macro", 1080, 1920, "1", 1, "macro1", null, null, 0, false, false, new Date(0), new Date(0))));
        FindImageAction text = new FindImageAction();
        text.setTemplateType(app.model7.TargetType.TEXT);
        text.setTemplateText("Start");
        DetectionSettingsBinding header = headerOfTheDialogOf(fingerFoundBy(text, GestureStep.create(new Point(10, 20), 100, 300)));
        header.radioDetection.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        header.buttonClear.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.attributes.ImageItem row = (app.attributes.ImageItem) ((AlertDialog) ShadowDialog.getLatestDialog()).getListView()
                .getAdapter().getItem(0);
        assertTrue(row.label.endsWith("(Start)"));
        assertTrue(row.icon != null);
    }

    @Test
    public void theHeadersRatioButtonOpensTheSizeRatioDialogOnThePoint() {
        GestureStep point = GestureStep.create(new Point(10, 20), 100, 300);
        DetectionSettingsBinding header = headerOfTheDialogOf(fingerOfAGestureWith(point));

        header.buttonReplay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom);
        AspectRatioPanelBinding ratio = DataBindingUtil.getBinding(content.getChildAt(0));
        assertEquals(point.getTarget(), ((SizePresenter) ratio.presenter).sizeText);
    }
}
