package app.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

import app.check.IntegrityCheck;
import app.config2.AppConfig;
import app.core.AlternateOptionListPresenter;
import app.core.ResourceItemProvider;
import app.settings.model.ItemList;
import app.editor.EditorViewModel;
import app.factory2.ViewModelFactory;
import app.model3.RowItem;
import app.model4.MacroRecord;
import app.model.ItemConfig;
import app.attributes.AttributeBundle;
import app.store.Group2;
import app.ui.binding.TextImageRowBinding;
import action.queue.ActionQueue;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import app.settings.model.AliasSetting;
import app.settings.model.ClickPolicyHolder;
import app.ui7.ScreenView;
import holder.Selection;
import app.formitems.TextInputItem;
import app.ui.binding.ProfileCardBinding;
import android.content.DialogInterface;

@RunWith(RobolectricTestRunner.class)
public class EditSettingsScreensTest {
    private IntegrityCheck stack;
    private EditorViewModel session;
    private AppConfig config;

    @Before
    public void startEditMode() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
        session = (EditorViewModel) EMMApplication.instance.currentService.userSessionApiProvider.get();
        config = new AppConfig();
        config.getUpdateList().add(AliasSetting.create("Login"));
        session.setRenderer(config);
    }

    private ScreenView top() {
        shadowOf(Looper.getMainLooper()).idle();
        return stack.backStack.peek();
    }

    @Test
    public void theScriptsListShowsTheMacrosScriptsAndARowOpensTheActionMenuOnIt() {
        stack.navigate(212, null);
        ScreenView scripts = top();
        assertTrue(scripts instanceof GridCardItem);
        ResourceItemProvider presenter = new ViewModelFactory(0).create(scripts, ResourceItemProvider.class);
        List<RowItem> rows = presenter.listener.items;
        assertEquals(1, rows.size());

        rows.get(0).rowListener.onResult(rows.get(0));
        assertTrue(top() instanceof DetailScreen);
    }

    /** The step picker (206) on a new job of a loaded 1080x1920 macro. */
    private Group2 openTheStepPickerOnANewJobOfAMacro() {
        session.setFormatter(new Selection(new MacroRecord(1, "Farm", 1080, 1920, "1", 1, "farm", "Game", "com.game", 720,
                false, false, null, null)));
        Group2 job = Group2.fromName("Daily");
        config.getJobList().add(job);
        AttributeBundle args = new AttributeBundle();
        args.put(21, job);
        args.put(20, new ActionQueue());
        stack.navigate(206, args);
        return job;
    }

    @Test
    public void theStepPickerListsTheStepsAndAPickedTapTakesThePointPickedInItsPointPicker() {
        Group2 job = openTheStepPickerOnANewJobOfAMacro();
        SettingsListFragment picker = (SettingsListFragment) top();

        // The job calls no script, so every script of the macro is offered beside the fixed steps.
        assertEquals(6, picker.records.size());
        ItemConfig script = (ItemConfig) picker.records.get(5).children.get(1);
        assertEquals("Login", script.subtitle);
        assertTrue(script.visible);
        // The system steps' descriptions say what their titles name (recent apps 13, power menu 16).
        for (int i = 0; i < picker.records.size(); i++) {
            for (Object entry : picker.records.get(i).children) {
                ItemConfig system = (ItemConfig) entry;
                if (system.title.equals("13") || system.title.equals("16")) {
                    assertTrue(system.iconName.toLowerCase().contains(system.subtitle.toLowerCase()));
                }
            }
        }

        View tap = null;
        ViewGroup body = (ViewGroup) picker.view.findViewById(com.obrimex.mobile.R.id.action_menu_guideline).getParent();
        for (int i = 0; i < body.getChildCount(); i++) {
            ViewDataBinding row = DataBindingUtil.getBinding(body.getChildAt(i));
            if (row instanceof TextImageRowBinding && "2".equals(((TextImageRowBinding) row).mModel.title)) {
                tap = body.getChildAt(i);
            }
        }
        tap.performClick();
        // The picker closes and the new tap's first screen, its point picker, shows in its place.
        assertTrue(top() instanceof PointPickerScreen);
        assertEquals(1, stack.backStack.size());
        assertTrue(stack.pendingQueue.isEmpty());

        // The point picked on the 320x470 screen becomes the tap's point on the macro's 1080x1920
        // screen: x scaled by 1080/320, y by the same scale about the centre.
        ((PointPickerScreen) top()).onValue(new android.graphics.Point(100, 200), new android.graphics.Point(320, 470));
        shadowOf(Looper.getMainLooper()).idle();
        ClickPolicyHolder added = (ClickPolicyHolder) ((ItemList) job.getItems().get(0)).getItems().get(0);
        assertEquals(new android.graphics.Point(337, 841), added.getClickPolicy().getValue());
    }

    private static ViewDataBinding find(View view, Class<?> type) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (type.isInstance(binding)) {
            return binding;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewDataBinding found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void addingAScriptNamesItInTheTextDialogAndTheListShowsIt() {
        session.setFormatter(new Selection(new MacroRecord(1, "Farm", 1080, 1920, "1", 1, "farm", "Game", "com.game", 720,
                false, false, null, null)));
        stack.navigate(212, null);
        ScreenView scripts = top();
        ResourceItemProvider presenter = new ViewModelFactory(0).create(scripts, ResourceItemProvider.class);
        ((ProfileCardBinding) find(((GridCardItem) scripts).dialog.getWindow().getDecorView(), ProfileCardBinding.class)).startImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextInputItem naming = (TextInputItem) stack.pendingQueue.getLast();
        android.widget.EditText field = naming.dialog.findViewById(com.obrimex.mobile.R.id.text_field_layout_binding);
        field.setText("Farm loop");
        naming.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The dialog closes, the scripts list stays and shows the named script beside the first.
        assertSame(scripts, top());
        assertTrue(stack.pendingQueue.isEmpty());
        assertEquals("Farm loop", config.getUpdates().get(1).getName());
        assertEquals(2, presenter.listener.items.size());
    }

    @Test
    public void theJobsOptionListShowsTheMacrosFirstJobsSteps() {
        Group2 job = Group2.fromName("Daily");
        job.add(ItemList.create());
        config.getJobList().add(job);

        stack.navigate(210, null);
        ScreenView options = top();
        assertTrue(options instanceof HelpTipItem);
        AlternateOptionListPresenter presenter = new ViewModelFactory(0).create(options, AlternateOptionListPresenter.class);
        // Without a job chosen, the list takes the macro's first job and shows its steps.
        assertSame(job, presenter.payload);
        assertEquals(1, presenter.listener.items.size());
    }

    @Test
    public void aPickedReadTextStepOpensItsScanScreenWhichAsksForAFrame() {
        Group2 job = openTheStepPickerOnANewJobOfAMacro();
        ViewGroup body = (ViewGroup) top().view.findViewById(com.obrimex.mobile.R.id.action_menu_guideline).getParent();
        for (int i = 0; i < body.getChildCount(); i++) {
            ViewDataBinding row = DataBindingUtil.getBinding(body.getChildAt(i));
            if (row instanceof TextImageRowBinding && "4".equals(((TextImageRowBinding) row).mModel.title)) {
                body.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();

        // The scan screen (224) shows and starts its capture; the text it reads comes from the
        // recognizer (ML Kit), which answers nothing here, so the step waits for it.
        ScreenView scan = stack.pendingQueue.getLast();
        assertTrue(scan instanceof ReadyItem);
        assertTrue(new ViewModelFactory(0).create(scan, app.core.ScanPresenter.class).isRunning);
        assertEquals(0, job.getItems().size());
    }
}
