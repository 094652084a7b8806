package app.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import app.model4.MacroRecord;
import app.store.Group2;
import app.ui.binding.TextImageRowBinding;
import app.ui7.ScreenView;
import app.settings.model.IntSetting;
import app.settings.model.ItemList;
import app.tree.ReturnNode;
import app.tree.VariableNode;
import androidx.appcompat.app.AlertDialog;
import org.robolectric.shadows.ShadowDialog;
import holder.Selection;

@RunWith(RobolectricTestRunner.class)
public class ConditionPickerTest {
    private IntegrityCheck stack;
    private AppConfig config;
    private Group2 job;
    private IntSetting count;

    @Before
    public void startEditMode() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
        EditorViewModel session = (EditorViewModel) EMMApplication.instance.currentService.userSessionApiProvider.get();
        config = new AppConfig();
        job = Group2.fromName("Daily");
        count = new IntSetting();
        count.setLabel("count");
        // The job's own values are the ones its steps can check.
        job.getItemList().add(count);
        config.getJobList().add(job);
        session.setRenderer(config);
        session.setFormatter(new Selection(new MacroRecord(1, "Farm", 1080, 1920, "1", 1, "farm", "Game", "com.game", 720,
                false, false, null, null)));
    }

    private ScreenView top() {
        shadowOf(Looper.getMainLooper()).idle();
        return stack.backStack.peek();
    }

    private static void pick(BarrierChoiceScreen screen, String entry) {
        ViewGroup body = (ViewGroup) screen.view.findViewById(com.obrimex.mobile.R.id.action_menu_guideline).getParent();
        for (int i = 0; i < body.getChildCount(); i++) {
            ViewDataBinding row = DataBindingUtil.getBinding(body.getChildAt(i));
            if (row instanceof TextImageRowBinding && entry.equals(((TextImageRowBinding) row).mModel.title)) {
                body.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    private SecuritySettingsFragment openConditionPicker() {
        AttributeBundle args = new AttributeBundle();
        args.put(21, job);
        args.put(20, new ActionQueue());
        stack.navigate(206, args);
        // The first step of the flow section completes locally: its group asks for a condition.
        pick((SettingsListFragment) top(), "1");
        return (SecuritySettingsFragment) top();
    }

    @Test
    public void aStepOfTheFlowSectionOpensTheConditionPickerWhoseImageConditionOpensItsSettings() {
        SecuritySettingsFragment picker = openConditionPicker();
        assertTrue(picker.showOptional);
        pick(picker, "2");
        ScreenView first = top();
        assertTrue(String.valueOf(first), first instanceof SettingsScreen);
    }

    @Test
    public void withoutAConditionTheGroupGoesInAtOnceAndAReturnConditionNeedsNoScreen() {
        pick(openConditionPicker(), "1");
        assertTrue(top() instanceof SettingsListFragment);
        assertEquals(1, job.getItems().size());
        assertEquals(0, ((ItemList) job.getItems().get(0)).toComposite().size());

        pick(openConditionPicker(), "10");
        assertTrue(top() instanceof SettingsListFragment);
        assertEquals(2, job.getItems().size());
        assertTrue(((ItemList) job.getItems().get(1)).toComposite().getChild(0) instanceof ReturnNode);
    }

    @Test
    public void aValueConditionComparesTheValuePickedFromTheMacrosValuesInItsNumberDialog() {
        pick(openConditionPicker(), "11");
        AlertDialog values = (AlertDialog) ShadowDialog.getLatestDialog();
        values.getListView().performItemClick(null, 0, 0);

        ListScreen first = (ListScreen) top();
        assertEquals(0, job.getItems().size());
        // The number dialog's OK puts the group with its condition in.
        first.dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VariableNode condition = (VariableNode) ((ItemList) job.getItems().get(0)).toComposite().getChild(0);
        assertEquals(count.getId(), condition.getName());
    }

    @Test
    public void aValueStepOfTheStepPickerIsPickedFromTheJobsValuesAndAsksForItsCondition() {
        AttributeBundle args = new AttributeBundle();
        args.put(21, job);
        args.put(20, new ActionQueue());
        stack.navigate(206, args);
        pick((SettingsListFragment) top(), "10");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);

        pick((SecuritySettingsFragment) top(), "1");
        assertEquals(count, ((ItemList) job.getItems().get(0)).getItems().get(0));
    }
}
