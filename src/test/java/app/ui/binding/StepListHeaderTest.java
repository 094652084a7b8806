package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;

import app.action.FindImageAction;
import app.action.MultiDetectAction;
import app.attributes.AttributeBundle;
import app.capture.listener.RowActionSheet;
import app.check.IntegrityCheck;
import app.detail.OverlayPresenter;
import app.detail.SubEditorPresenter;
import app.factory2.ViewModelFactory;
import app.model3.RowItem;
import app.ui7.ScreenView;

/** The step list's header (layout 51) of screen 76: its add and delete buttons act on the list. */
@RunWith(RobolectricTestRunner.class)
public class StepListHeaderTest {

    @Test
    public void theHeadersAddOffersTheListsStepTypesAndItsDeleteRemovesTheSelectedStep() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        IntegrityCheck stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
        MultiDetectAction step = new MultiDetectAction();
        ((app.node.ContainerNode) step.getLogicalGroup()).add(new FindImageAction());
        AttributeBundle args = new AttributeBundle();
        args.put(1, step);
        stack.navigate(76, args);
        shadowOf(Looper.getMainLooper()).idle();
        ScreenView screen = stack.backStack.peek();
        OverlayPresenter list = new ViewModelFactory(0).create(screen, SubEditorPresenter.class).overlayPresenter;
        DetailFormBinding2 page = (DetailFormBinding2) ((TabItemBinding) ((app.ui6.PlayerFragment) screen).binding).pageThree.getBinding();
        ScrollPanelBinding header = (ScrollPanelBinding) page.controller;

        ((ImageButtonBinding) header.addPanel).imageView.performClick();
        RowActionSheet sheet = (RowActionSheet) list.pagingHelper;
        assertTrue(sheet.shown);
        assertEquals(list.getSelectedIds(), sheet.actions);

        list.setRows(Collections.singletonList((RowItem) list.items.get(0)));
        shadowOf(Looper.getMainLooper()).idle();
        ((IconTripleBinding) header.editPanel).firstIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((app.node.ContainerNode) step.getLogicalGroup()).getChildren().size());
    }
}
