package app.ui6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.obrimex.mobile.R;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;

import app.action.FindImageAction;
import app.action.FingerAction;
import app.action.GestureAction;
import app.action.MultiDetectAction;
import app.action2.ImageAction;
import app.action.ResourceAction;
import app.ui.binding.FormBinding4;
import app.attributes.AttributeBundle;
import app.capture.CaptureController;
import app.check.IntegrityCheck;
import app.core.ScreenMacroTask;
import app.editor.EditorViewModel;
import app.model8.VersionRecord;
import app.detail.ColorPickerPresenter;
import app.detail.ItemPresenter;
import app.detail.SubEditorPresenter;
import app.factory.AppComponent;
import app.factory2.ViewModelFactory;
import app.match.GestureStep;
import app.settings.ui.SettingsScreen;
import app.ui.AutoOffController;
import app.ui.binding.AutoOffSettingsBinding;
import app.ui.binding.DetailFormBinding2;
import app.ui.binding.TabItemBinding;
import app.ui7.ScreenView;
import databinding.ActionMenuItemBinding;
import overlay.WindowOverlay;

/** Screens of the edit overlay: auto screen-off, a gesture's fingers, a multi-detect step, the screenshot task's dialog and colour pick, an image step's marker. */
@RunWith(RobolectricTestRunner.class)
public class OverlayStepScreensTest {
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
        stack.navigate(id, step == null ? null : args);
        shadowOf(Looper.getMainLooper()).idle();
        return stack.backStack.peek();
    }

    @Test
    public void theAutoScreenOffScreensCheckBoxStoresItsSetting() {
        ScreenView screen = open(2, null);
        assertTrue(screen instanceof NoteFragment);
        AutoOffSettingsBinding form = DataBindingUtil.getBinding(screen.view);
        AutoOffController autoOff = ((NoteFragment) screen).viewModel;
        assertFalse(autoOff.settings.prefs.getBoolean("ASOAuto", false));

        form.autoOffCheckBox.performClick();
        assertTrue(autoOff.settings.prefs.getBoolean("ASOAuto", false));
    }

    @Test
    public void aGesturesScreenListsItsFingers() {
        GestureAction gesture = new GestureAction();
        FingerAction finger = new FingerAction();
        finger.addPoint(GestureStep.create(new Point(100, 200), 0, 300));
        gesture.add(finger);

        ScreenView screen = open(67, gesture);
        assertTrue(screen instanceof DnsListFragment);
        assertTrue(screen.view.isAttachedToWindow());
        ItemPresenter fingers = new ViewModelFactory(0).create(screen, ItemPresenter.class);
        assertSame(gesture, fingers.item);
        assertEquals(1, fingers.items.size());
    }

    @Test
    public void aMultiDetectStepOpensOnItsConditionsPage() {
        MultiDetectAction step = new MultiDetectAction();
        ((app.node.ContainerNode) step.getLogicalGroup()).add(new FindImageAction());

        ScreenView screen = open(76, step);
        assertTrue(screen instanceof PlayerFragment);
        TabItemBinding tabs = (TabItemBinding) ((PlayerFragment) screen).binding;
        assertTrue(tabs.pageThree.isInflated());
        DetailFormBinding2 conditions = (DetailFormBinding2) tabs.pageThree.getBinding();
        SubEditorPresenter editor = new ViewModelFactory(0).create(screen, SubEditorPresenter.class);
        assertSame(editor.overlayPresenter, conditions.selectionData);
        assertSame(step.getLogicalGroup(), editor.overlayPresenter.action);
        assertEquals(1, editor.overlayPresenter.items.size());
        // The other pages stay stubs until their tab is chosen.
        assertFalse(tabs.pageOne.isInflated());
    }

    @Test
    public void theScreenshotDialogOffersTheMacrosImagesOrACapture() {
        EditorViewModel session = (EditorViewModel) EMMApplication.instance.currentService.userSessionApiProvider.get();
        VersionRecord state = VersionRecord.create(1);
        state.add(EMMApplication.instance.currentService.appComponent.nodeFactoryProvider.get().createImageNode("IMG_1"));
        session.setState(state);

        ScreenView screen = open(208, null);
        assertTrue(screen instanceof SettingsScreen);
        ScreenMacroTask task = new ViewModelFactory(0).create(screen, ScreenMacroTask.class);
        ActionMenuItemBinding buttons = DataBindingUtil.getBinding(screen.view);
        assertSame(task, buttons.viewModel);
        // With an image to choose from, the task does not capture at once.
        assertTrue(task.visible);

        buttons.pickButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A second tap inside the double-tap time is dropped; later, capture asks for a frame.
        buttons.captureButton.performClick();
        assertTrue(task.visible);
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        buttons.captureButton.performClick();
        assertFalse(task.visible);
    }

    @Test
    public void aColourPickOfTheScreenshotTaskReturnsThePickedPixelsColourToTheTask() {
        EditorViewModel session = (EditorViewModel) EMMApplication.instance.currentService.userSessionApiProvider.get();
        VersionRecord state = VersionRecord.create(1);
        session.setState(state);
        ScreenMacroTask task = new ViewModelFactory(0).create(new SettingsScreen(0), ScreenMacroTask.class);
        AttributeBundle direct = new AttributeBundle();
        direct.put(119, true);
        task.setSuccessHandler(direct);
        // The captured region (2,2)-(22,22): orange, with one blue pixel at (5,7) of the region.
        Mat region = new Mat(20, 20, CvType.CV_8UC3, new Scalar(0, 128, 255));
        region.put(7, 5, new byte[] {(byte) 0, (byte) 0, (byte) 255});

        assertTrue(task.processImage(task.requestId, region, new Rect(2, 2, 22, 22), new Point(30, 40)));
        shadowOf(Looper.getMainLooper()).idle();

        // The picker (159) shows as a dialog in its own window, on the region's first pixel.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        android.view.View root = dialog.findViewById(R.id.colorHexText);
        while (DataBindingUtil.getBinding(root) == null) {
            root = (android.view.View) root.getParent();
        }
        FormBinding4 form = DataBindingUtil.getBinding(root);
        assertEquals(0xFF0080FF, form.mModel.pickedColor);
        // The position sliders take the region's outer coordinates.
        slide(form.mMinField, 7);
        slide(form.mMaxField, 9);
        assertEquals(0xFF0000FF, form.mModel.pickedColor);

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        ResourceAction colour = (ResourceAction) state.getChildren().get(state.getChildren().size() - 1);
        assertEquals(task.resultId, colour.getResourceId());
        assertEquals("#FF0000FF", colour.getResourceName());
        assertEquals(new Point(7, 9), colour.getCoordCounter().getPoint());
    }

    private static void slide(com.obrimex.mobile.customview.SliderView slider, int value) {
        slider.setProgress(value);
        slider.onProgressChanged(slider, value, true);
    }

    @Test
    public void anImageStepsMarkerShowsInAWindowOfItsOwn() {
        AppComponent graph = EMMApplication.instance.currentService.appComponent;
        WindowOverlay markers = new WindowOverlay(graph.accountProvider.get(), stack.host, graph.windowControllerProvider.get());
        FindImageAction step = new FindImageAction();
        AttributeBundle args = new AttributeBundle();
        args.put(1, step);

        ScreenView marker = markers.createView(402, args, EMMApplication.instance);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(marker instanceof ModeFragment2);
        assertTrue(marker.view.isAttachedToWindow());
        assertSame(step, ((ImageAction) ((ModeFragment2) marker).getViewModel()).imageElement);
    }
}
