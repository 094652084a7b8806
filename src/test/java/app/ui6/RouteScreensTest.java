package app.ui6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import app.attributes.AttributeBundle;
import app.check.IntegrityCheck;
import app.listitem.SelectionPresenter;
import app.match.TextVisibility;
import app.ui7.ScreenView;
import app.config2.AppConfig;
import app.core.FilterOperation;
import app.editor.EditorViewModel;
import app.factory2.ViewModelFactory;
import app.settings.model.StringSetting;
import app.settings.ui.ActionCardItem;
import app.ui.binding.ProfileCardBinding;
import app.ui.binding.TagEditorBinding;
import app.store.Group2;
import formelement.TabLayoutElement;

/** Edit-overlay screens: a form's tab layout lists its tabs; the variables card filters by its job. */
@RunWith(RobolectricTestRunner.class)
public class RouteScreensTest {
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
        stack.navigate(id, args);
        shadowOf(Looper.getMainLooper()).idle();
        return stack.backStack.peek();
    }

    @Test
    public void aTabLayoutsScreenListsItsTabsAndAddsOne() {
        TabLayoutElement tabs = new TabLayoutElement();
        tabs.addTab(TextVisibility.create("Tab 0", null, null));
        tabs.addTab(TextVisibility.create("Tab 1", null, null));

        RouteListFragment screen = (RouteListFragment) open(87, tabs);
        assertSame(tabs, screen.viewModel.section);
        assertEquals(2, screen.binding.listLayout.helper.getAdapter().getItemCount());
        assertSame(tabs.getTabs().get(1), ((SelectionPresenter) screen.viewModel.adapter.getHolders().get(1)).selection);
        // Each row shows its tab's name.
        androidx.recyclerview.widget.RecyclerView list = screen.binding.listLayout.helper;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TagEditorBinding row = DataBindingUtil.getBinding(list.getChildAt(1));
        assertEquals("Tab 1", row.nameField.getText().toString());
        row.nameField.setText("Home");
        assertEquals("Home", tabs.getTabs().get(1).getText());

        screen.binding.listLayout.primaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, tabs.getTabs().size());
        assertEquals("Tab 2", tabs.getTabs().get(2).getText());
        assertEquals(3, screen.binding.listLayout.helper.getAdapter().getItemCount());
    }

    private static ProfileCardBinding header(View view) {
        if (DataBindingUtil.getBinding(view) instanceof ProfileCardBinding) {
            return DataBindingUtil.getBinding(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ProfileCardBinding found = header(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static StringSetting variable(String name) {
        StringSetting variable = new StringSetting();
        variable.setLabel(name);
        return variable;
    }

    @Test
    public void theVariablesCardListsItsJobsVariablesAndItsLockSwitchesToTheMacros() {
        AppConfig config = new AppConfig();
        config.getValueList().add(variable("total"));
        config.getValueList().add(variable("round"));
        Group2 job = Group2.fromName("Daily");
        job.getEntries().add(variable("count"));
        config.getJobList().add(job);
        ((EditorViewModel) EMMApplication.instance.currentService.userSessionApiProvider.get()).setRenderer(config);
        AttributeBundle args = new AttributeBundle();
        args.put(29, job.getId());
        stack.navigate(214, args);
        shadowOf(Looper.getMainLooper()).idle();

        ActionCardItem card = (ActionCardItem) stack.backStack.peek();
        FilterOperation variables = new ViewModelFactory(0).create(card, FilterOperation.class);
        assertEquals("Daily", variables.getLabel());
        assertEquals(1, variables.listener.items.size());

        // The lock button shows for a job; a tap lists the macro's own variables.
        header(card.dialog.getWindow().getDecorView()).endImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, variables.listener.items.size());
        assertEquals("Variables", variables.getLabel());
    }

    @Test
    public void aTabLayoutsRemoveButtonDropsItsLastTabAndIsOffWithNone() {
        TabLayoutElement tabs = new TabLayoutElement();
        tabs.addTab(TextVisibility.create("Tab 0", null, null));
        RouteListFragment screen = (RouteListFragment) open(87, tabs);

        screen.binding.listLayout.secondaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.getTabs().isEmpty());
        assertEquals(0, screen.binding.listLayout.helper.getAdapter().getItemCount());
        assertFalse(screen.binding.listLayout.secondaryButton.isEnabled());
    }

    @Test
    public void theVariablesCardOpenedWithoutAJobListsTheMacrosVariablesWithNoLock() {
        AppConfig config = new AppConfig();
        config.getValueList().add(variable("total"));
        ((EditorViewModel) EMMApplication.instance.currentService.userSessionApiProvider.get()).setRenderer(config);
        AttributeBundle args = new AttributeBundle();
        args.put(28, Boolean.TRUE);
        stack.navigate(214, args);
        shadowOf(Looper.getMainLooper()).idle();

        ActionCardItem card = (ActionCardItem) stack.backStack.peek();
        FilterOperation variables = new ViewModelFactory(0).create(card, FilterOperation.class);
        assertEquals(1, variables.listener.items.size());
        assertEquals("Variables", variables.getLabel());
        assertEquals(View.GONE, header(card.dialog.getWindow().getDecorView()).endImage.getVisibility());
    }
}
