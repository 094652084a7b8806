package app.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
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
import android.widget.EditText;
import app.attributes.BundleHolder;
import app.attributes.ChoiceItem;
import app.formitems.ImageCropItem;
import app.input.step.DefaultStepHandler;
import app.loader.CapturePresenter;
import app.nodes.ActionRunner;
import app.settings.model.PointPairHolder;
import app.ui.binding.InputFieldBinding3;
import app.ui.binding.InputLayoutBinding;
import app.core.OverlayPresenter;
import app.model4.MacroRecord;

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
    public void pickingAWaitOpensItsDurationDialogOverTheClosedPickerAndOkPutsTheStepWithTheEnteredDurationInTheJob() {
        Group2 job = Group2.fromName("Daily");
        config.getJobList().add(job);
        BaseDialogFragment dialog = pickStep(job, "22");

        assertTrue(dialog instanceof ListScreen);
        assertTrue(stack.backStack.isEmpty());
        app.ui.binding.CheckableInputBinding form = DataBindingUtil.getBinding(dialog.view);
        com.obrimex.mobile.customview.ChipSelectorView units = (com.obrimex.mobile.customview.ChipSelectorView) form.contentView;
        assertEquals(4, units.buttons.size());
        // A new wait has no value yet: its field opens empty.
        assertEquals("", form.inputField.getText().toString());
        units.buttons.get(1).setChecked(true);
        form.inputField.setText("30");
        ok(dialog);
        assertTrue(stack.pendingQueue.isEmpty());
        assertEquals(1, job.getItems().size());
        app.settings.model.WrapperHolder wait = (app.settings.model.WrapperHolder)
                ((app.settings.model.ItemList) job.getItems().get(0)).getItems().get(0);
        assertEquals(1, wait.getDuration().getUnitIndex());
        assertEquals(30, wait.getDuration().getValue());
    }

    @Test
    public void pickingAnAppStartOpensItsAppDialogAndOkPutsTheStepWithTheTypedAppInTheJob() {
        Group2 job = Group2.fromName("Daily");
        config.getJobList().add(job);
        BaseDialogFragment dialog = pickStep(job, "18");

        assertTrue(dialog instanceof ChoiceScreen);
        app.ui.binding.TextFieldsBinding form = DataBindingUtil.getBinding(dialog.view);
        form.mboundView6.setText("com.game.app");
        ok(dialog);
        assertEquals(1, job.getItems().size());
        app.settings.model.AppInfoHolder step = (app.settings.model.AppInfoHolder)
                ((app.settings.model.ItemList) job.getItems().get(0)).getItems().get(0);
        assertEquals("com.game.app", step.getAppInfo().getParameter());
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
        // The released slider leaves the queue, so the next similarity request opens a new one.
        assertTrue(stack.pendingQueue.isEmpty());
    }

    private BundleHolder handedBack;

    /** Opens screen type as a request's first screen, its one step keeping what the screen hands back. */
    private BaseDialogFragment request(int type, AttributeBundle args) {
        DefaultStepHandler handler = new DefaultStepHandler(new ActionQueue(), null);
        handler.addStep(type, (requestCode, resultCode, data) -> {
            handedBack = data;
            return null;
        });
        new ActionRunner(stack, EMMApplication.instance.currentService.loggerProvider.get(),
                (app.api2.UserSessionApi) EMMApplication.instance.currentService.userSessionApiProvider.get())
                .dispatch(handler, null, type, args);
        shadowOf(Looper.getMainLooper()).idle();
        return (BaseDialogFragment) stack.pendingQueue.getLast();
    }

    @Test
    public void theTextInputDialogHandsBackTheTypedTextAndTheChosenKind() {
        BaseDialogFragment dialog = request(215, null);
        assertTrue(dialog instanceof TextInputScreen);
        InputLayoutBinding form = DataBindingUtil.getBinding(dialog.view);
        // Three kinds, the first chosen.
        assertEquals(3, form.mHelper.buttons.size());
        assertEquals(0, form.mHelper.getSelectedIndex());

        form.mLayout.getEditText().setText("player name");
        form.mHelper.buttons.get(2).setChecked(true);
        ok(dialog);
        assertEquals("player name", handedBack.attributes.getString(201, null));
        assertEquals(2, handedBack.attributes.getInt(226, -1));
        assertTrue(stack.pendingQueue.isEmpty());
    }

    @Test
    public void aSwipesLengthDialogShowsItsChoicesAndOkWritesTheChosenOneWithItsValueIntoTheSwipe() {
        Group2 job = Group2.fromName("Daily");
        config.getJobList().add(job);
        RequestSender sender = new ViewModelFactory(0).create(openPicker(), ImageRequestOperation.class).requestHandler;
        PointPairHolder swipe = (PointPairHolder) sender.messageFactory.createMessage(200, new MacroRecord(1, "Farm", 1080,
                1920, "1", 1, "farm", "Game", "com.game", 720, false, false, null, null));
        sender.sendAction(null, 218, swipe, job, 0, null, new ActionQueue());
        shadowOf(Looper.getMainLooper()).idle();
        BaseDialogFragment dialog = (BaseDialogFragment) stack.pendingQueue.getLast();
        InputFieldBinding3 form = DataBindingUtil.getBinding(dialog.view);
        assertEquals(5, form.labelView.buttons.size());

        // A choice that takes a value shows the value field and its description.
        form.labelView.buttons.get(3).setChecked(true);
        assertEquals(View.VISIBLE, form.inputLayout.getVisibility());
        assertEquals(View.VISIBLE, form.sectionView.textView.getVisibility());
        form.inputLayout.getEditText().setText("300");
        ok(dialog);
        assertEquals(3, swipe.getSwapSource().getOptionIndex());
        assertEquals("300", swipe.getSwapSource().getRange());
        assertEquals(1, job.getItems().size());
    }

    private app.ui7.ScreenView openPicker() {
        stack.navigate(206, null);
        shadowOf(Looper.getMainLooper()).idle();
        return stack.backStack.peek();
    }

    @Test
    public void theCropDialogKeepsItsFrameInsideTheImageAndOkStoresTheFramedRegion() {
        ImageCropItem dialog = (ImageCropItem) request(303, null);
        app.ui.binding.AvatarBinding form = DataBindingUtil.getBinding(dialog.view);
        assertTrue(form.iconView.cropMode);
        assertSame(form.imageView.getParent(), form.iconView.getParent());

        ok(dialog);
        CapturePresenter presenter = new ViewModelFactory(0).create(dialog, CapturePresenter.class);
        assertTrue(presenter.region != null && presenter.cropRect != null);
        assertTrue(stack.pendingQueue.isEmpty());
    }

    @Test
    public void theSearchAreaDialogShowsAConditionsAreaAndOkTakesTheChosenKindIntoIt() {
        VisibleNode condition = VisibleNode.create();
        CompositeNode body = (CompositeNode) app.ui2.MessageFactory.createBody(100000);
        new ViewModelFactory(0).create(openPicker(), ImageRequestOperation.class).requestHandler
                .sendRequest(null, 222, condition, false, new DialogState(body), body, 0, null, new ActionQueue(), new ActionQueue());
        shadowOf(Looper.getMainLooper()).idle();
        BaseDialogFragment dialog = (BaseDialogFragment) stack.pendingQueue.getLast();
        assertTrue(dialog instanceof ItemSelectScreen);
        app.ui.binding.ScaleFormBinding form = DataBindingUtil.getBinding(dialog.view);
        // The dialog edits a copy of the condition's area.
        assertTrue(form.choiceState.pageState != condition.getSource().getLocation());

        // The fourth choice: the whole screen.
        form.description1.performClick();
        ok(dialog);
        assertEquals(3, condition.getSource().getLocation().getLocation());
        assertEquals(1, body.getItems().size());
    }
}
