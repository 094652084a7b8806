package app.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import action.queue.ActionQueue;
import app.attributes.AttributeBundle;
import app.check.IntegrityCheck;
import app.config2.AppConfig;
import app.editor.EditorViewModel;
import app.formitems.SliderItem;
import app.model.DialogState;
import app.model4.MacroRecord;
import app.store.Group2;
import app.tree.CompositeNode;
import app.tree.VisibleNode;
import app.ui.binding.SeekBarBinding;
import app.ui.binding.TextImageRowBinding;
import app.ui2.RequestSender;
import app.ui6.BaseDialogFragment;
import app.factory2.ViewModelFactory;
import app.core.ImageRequestOperation;
import holder.Selection;

/** The edit overlay's entry dialogs: each opens on its request and hands what is entered back to the step that asked. */
@RunWith(RobolectricTestRunner.class)
public class EntryDialogsTest {
    private IntegrityCheck stack;
    private AppConfig config;

    @Before
    public void startEditMode() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
        EditorViewModel session = (EditorViewModel) EMMApplication.instance.currentService.userSessionApiProvider.get();
        config = new AppConfig();
        session.setRenderer(config);
        session.setFormatter(new Selection(new MacroRecord(1, "Farm", 1080, 1920, "1", 1, "farm", "Game", "com.game", 720,
                false, false, null, null)));
    }

    private BaseDialogFragment pickStep(Group2 job, String command) {
        AttributeBundle args = new AttributeBundle();
        args.put(21, job);
        args.put(20, new ActionQueue());
        stack.navigate(206, args);
        shadowOf(Looper.getMainLooper()).idle();
        SettingsListFragment picker = (SettingsListFragment) stack.backStack.peek();
        ViewGroup body = (ViewGroup) picker.view.findViewById(com.obrimex.mobile.R.id.action_menu_guideline).getParent();
        for (int i = 0; i < body.getChildCount(); i++) {
            ViewDataBinding row = DataBindingUtil.getBinding(body.getChildAt(i));
            if (row instanceof TextImageRowBinding && command.equals(((TextImageRowBinding) row).mModel.title)) {
                body.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return (BaseDialogFragment) stack.pendingQueue.getLast();
    }

    private void ok(BaseDialogFragment dialog) {
        dialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickingAWaitOpensItsDurationDialogOverTheClosedPickerAndOkPutsTheStepInTheJob() {
        Group2 job = Group2.fromName("Daily");
        config.getJobList().add(job);
        BaseDialogFragment dialog = pickStep(job, "22");

        assertTrue(dialog instanceof ListScreen);
        assertTrue(stack.backStack.isEmpty());
        ok(dialog);
        assertTrue(stack.pendingQueue.isEmpty());
        assertEquals(1, job.getItems().size());
    }

    @Test
    public void pickingAnAppStartOpensItsAppDialogAndOkPutsTheStepInTheJob() {
        Group2 job = Group2.fromName("Daily");
        config.getJobList().add(job);
        BaseDialogFragment dialog = pickStep(job, "18");

        assertTrue(dialog instanceof ChoiceScreen);
        ok(dialog);
        assertEquals(1, job.getItems().size());
    }

    @Test
    public void anImageConditionsSimilaritySliderShowsItsThresholdAndOkSetsTheNewOne() {
        VisibleNode condition = VisibleNode.create();
        condition.setSimilarity("0.4");
        CompositeNode body = (CompositeNode) app.ui2.MessageFactory.createBody(100000);
        // The request sender the step picker's model holds, which the condition editors share.
        stack.navigate(206, null);
        shadowOf(Looper.getMainLooper()).idle();
        RequestSender sender = new ViewModelFactory(0).create(stack.backStack.peek(), ImageRequestOperation.class).requestHandler;
        sender.sendRequest(null, 301, condition, false, new DialogState(body), body, 0, null, new ActionQueue(), new ActionQueue());
        shadowOf(Looper.getMainLooper()).idle();
        SliderItem slider = (SliderItem) stack.pendingQueue.getLast();
        SeekBarBinding bar = DataBindingUtil.getBinding(slider.view);
        assertEquals(40, bar.seekBar.getProgress());
        assertEquals("40%", bar.label.getText().toString());

        bar.seekBar.setProgress(75);
        ok(slider);
        assertEquals("0.75", condition.getSimilarity());
        assertEquals(1, body.getItems().size());
    }
}
