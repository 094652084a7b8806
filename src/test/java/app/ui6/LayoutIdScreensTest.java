package app.ui6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import androidx.databinding.DataBindingUtil;

import app.action.ClickAction;
import app.action.FindImageAction;
import app.action.LogicalGroup;
import app.action.MultiDetectAction;
import app.attributes.AttributeBundle;
import app.check.IntegrityCheck;
import app.detail.SizePresenter;
import app.detail.SubEditorPresenter;
import app.factory2.ViewModelFactory;
import app.model3.RowItem;
import app.node.ContainerNode;
import app.model7.PinMode;
import app.ui.binding.AspectRatioPanelBinding;
import app.ui.binding.OptionsBinding;
import app.ui7.ScreenView;
import binding.ListPanelBinding;

/** The edit overlay's screens whose layout ids name their bindings: a nested logical group, the capture timeout and size ratio dialogs. */
@RunWith(RobolectricTestRunner.class)
public class LayoutIdScreensTest {
    private IntegrityCheck stack;

    @Before
    public void startEditMode() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
    }

    private ScreenView open(int screenId, AttributeBundle args) {
        stack.navigate(screenId, args);
        shadowOf(Looper.getMainLooper()).idle();
        return stack.backStack.peek();
    }

    @Test
    public void theCaptureTimeoutDialogStoresTheChosenModeAndShowsItChecked() {
        DialogFragment screen = (DialogFragment) open(158, null);
        OptionsBinding options = screen.binding;
        assertSame(screen.viewModel, options.viewModel);
        assertTrue(screen.dialog.isShowing());

        options.noTimeoutOption.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.viewModel.preferences.prefs.getInt(0, "ImageCaptureDefTimeout"));
        assertTrue(options.noTimeoutOption.isChecked());

        options.fromDelayOption.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, screen.viewModel.preferences.prefs.getInt(0, "ImageCaptureDefTimeout"));
        assertFalse(options.noTimeoutOption.isChecked());

        // OK closes the dialog; the mode stays stored.
        screen.dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(stack.backStack.contains(screen));
        assertFalse(screen.dialog != null && screen.dialog.isShowing());
    }

    @Test
    public void theSizeRatioDialogTakesTheStepsScalingAndSetsTheRatioPicked() {
        ClickAction step = new ClickAction();
        step.setScaleType(PinMode.STICKY);
        SettingsFragment screen = (SettingsFragment) open(155, AttributeBundle.ofTypeNode(step, step));
        AspectRatioPanelBinding panel = DataBindingUtil.getBinding(screen.view);
        SizePresenter size = screen.viewModel;
        assertSame(size, panel.presenter);
        assertEquals(PinMode.STICKY, size.sizeValue);
        assertTrue(panel.stickySizeRadio.isChecked());
        assertEquals(View.VISIBLE, ((View) panel.extraView).getVisibility());

        panel.ratio16x9Radio.performClick();
        panel.flagCheckBox2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("16:9", size.currentSize);
        assertTrue(panel.ratio16x9Radio.isChecked());
        assertEquals(2, size.sizeIndex);
        assertTrue(panel.flagCheckBox2.isChecked());

        panel.fixedSizeRadio.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, ((View) panel.extraView).getVisibility());

        // The custom ratio shows its two terms; a typed term changes the ratio.
        panel.autoplayRadio.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, ((View) panel.rightContainer).getVisibility());
        panel.customWidthEdit.setText("10");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("16:10", size.currentSize);
    }

    @Test
    public void aNestedLogicalGroupsRowOpensItsScreenListingItsConditions() {
        MultiDetectAction step = new MultiDetectAction();
        LogicalGroup nested = new LogicalGroup();
        FindImageAction find = new FindImageAction();
        nested.add(find);
        ((ContainerNode) step.getLogicalGroup()).add(nested);
        AttributeBundle args = new AttributeBundle();
        args.put(1, step);
        ScreenView editorScreen = open(76, args);
        SubEditorPresenter editor = new ViewModelFactory(0).create(editorScreen, SubEditorPresenter.class);

        // The group's row in the multi-detect's conditions opens screen 77 on the group.
        editor.overlayPresenter.onRowAttached((RowItem) editor.overlayPresenter.items.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        StatusFragment2 screen = (StatusFragment2) stack.backStack.peek();
        assertSame(nested, screen.viewModel.action);
        ListPanelBinding panel = (ListPanelBinding) screen.binding.mInclude;
        assertSame(screen.viewModel, panel.viewModel);
        assertEquals(1, panel.listView.getAdapter().getItemCount());
    }
}
