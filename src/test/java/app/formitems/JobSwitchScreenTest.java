package app.formitems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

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

import action.queue.ActionQueue;
import app.attributes.AttributeBundle;
import app.check.IntegrityCheck;
import app.config2.AppConfig;
import app.editor.EditorViewModel;
import app.model4.MacroRecord;
import app.settings.model.ItemList;
import app.settings.model.BoolSetting;
import app.settings.ui.SettingsListFragment;
import app.store.Group2;
import app.ui.binding.TextImageRowBinding;
import holder.Selection;

/** The step picker's job switch (entry 7): its screen (302) lists the macro's jobs and the step takes the one chosen. */
@RunWith(RobolectricTestRunner.class)
public class JobSwitchScreenTest {
    private IntegrityCheck stack;
    private final Group2 daily = Group2.fromName("Daily");
    private final Group2 weekly = Group2.fromName("Weekly");

    @Before
    public void startEditMode() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
        EditorViewModel session = (EditorViewModel) EMMApplication.instance.currentService.userSessionApiProvider.get();
        AppConfig config = new AppConfig();
        config.getJobList().add(daily);
        config.getJobList().add(weekly);
        session.setRenderer(config);
        session.setFormatter(new Selection(new MacroRecord(1, "Farm", 1080, 1920, "1", 1, "farm", "Game", "com.game", 720,
                false, false, null, null)));
    }

    private void pickStep(Group2 job, String command) {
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
    }

    @Test
    public void theJobSwitchListsTheJobsAndTheChosenOneBecomesTheStepsTarget() {
        pickStep(daily, "7");

        assertTrue(stack.backStack.peek() instanceof PresenterFormItem);
        ListView jobs = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, jobs.getAdapter().getCount());
        jobs.performItemClick(jobs.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(stack.backStack.isEmpty());
        BoolSetting step = (BoolSetting) ((ItemList) daily.getItems().get(0)).getItems().get(0);
        assertEquals(weekly.getKey(), step.getTargetId());
    }
}
