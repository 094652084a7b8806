package app.overlay2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.action.ResourceAction;
import app.core.AutoGainOperation;
import app.core.ListController;
import app.core.SessionPresenter;
import app.factory2.ViewModelFactory;
import app.listitem.StateListItem;
import app.model7.MediaType;
import app.model8.VersionRecord;
import app.settings.ui.EmptyCardItem;
import app.macro.ui.ButtonClickListener;
import app.settings.ui.ListRowItem;
import app.settings.ui.ObservedListItem;
import app.settings.ui.SimpleListItem;
import app.ui6.BaseDialogFragment;
import app.ui7.ScreenView;

@RunWith(RobolectricTestRunner.class)
public class EditMenuTest {
    private OverlayVisibilityController menuButton;

    @Before
    public void startEditMode() {
        Robolectric.buildService(EditModeService.class).create();
        menuButton = EMMApplication.instance.currentService.visibilityControllerProvider.get();
    }

    private ScreenView top() {
        shadowOf(Looper.getMainLooper()).idle();
        return menuButton.stack.backStack.peek();
    }

    @Test
    public void theMenuButtonOpensTheEditMenuWithItsRows() {
        new ButtonClickListener(11, menuButton).onClick(menuButton.view);

        ScreenView menu = top();
        assertTrue(menu instanceof ObservedListItem);
        assertTrue(((BaseDialogFragment) menu).dialog.isShowing());
        List<?> rows = new ViewModelFactory(0).create(menu, SessionPresenter.class).listener.items;
        // Offline, the menu offers the session's four entries and the one every menu has.
        assertEquals(5, rows.size());
        Context context = EMMApplication.instance;
        assertEquals(context.getString(2131951753), ((StateListItem) rows.get(0)).label);
        assertEquals(context.getString(2131953026), ((StateListItem) rows.get(4)).label);
    }

    /** The list a menu screen shows, laid out as its window would. */
    private static RecyclerView shownList(ScreenView screen) {
        RecyclerView list = (RecyclerView) screen.view;
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 800, 2000);
        return list;
    }

    @Test
    public void theEditMenuShowsItsRowsAndATappedRowOpensItsScreen() {
        new ButtonClickListener(11, menuButton).onClick(menuButton.view);
        RecyclerView menu = shownList(top());
        assertEquals(5, menu.getChildCount());
        Context context = EMMApplication.instance;
        assertEquals(context.getString(2131953026), ((TextView) ((ViewGroup) menu.getChildAt(4)).getChildAt(1)).getText().toString());

        // The fourth row opens the settings list over the menu, in the menu's flow.
        menu.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ScreenView settings = menuButton.stack.screenStacksByKey.get(0).peek();
        assertTrue(settings instanceof SimpleListItem);
        RecyclerView list = shownList(settings);
        assertEquals(4, list.getChildCount());

        // Its third row opens the white balance setting.
        list.getChildAt(2).performClick();
        ScreenView balance = top();
        assertTrue(balance instanceof app.settings.ui.TitledRowItem);
        assertTrue(((BaseDialogFragment) balance).dialog.isShowing());
    }

    @Test
    public void aRowOfTheSettingsListOpensItsSettingScreen() {
        menuButton.stack.navigate(202, null);
        ScreenView list = top();
        assertTrue(list instanceof SimpleListItem);
        List<?> rows = new ViewModelFactory(0).create(list, ListController.class).listener.items;
        assertEquals(4, rows.size());

        // The second row opens screen 205, the gain row, with its own view model.
        ((StateListItem) rows.get(1)).onRowClick(null);
        ScreenView setting = top();
        assertTrue(setting instanceof ListRowItem);
        new ViewModelFactory(0).create(setting, AutoGainOperation.class);
    }

    @Test
    public void theActionMenuOpensOverTheEditSession() {
        menuButton.stack.navigate(209, null);
        ScreenView actions = top();
        assertTrue(actions instanceof app.settings.ui.DetailScreen);
        app.core.ActionMenuController menu = new ViewModelFactory(0).create(actions, app.core.ActionMenuController.class);
        assertTrue(((BaseDialogFragment) actions).dialog.isShowing());
        assertEquals(EMMApplication.instance.currentService.userSessionApiProvider.get(), menu.pipeline.session);
    }

    @Test
    public void theSettingsListsFirstRowOpensTheCardOfTheMacrosResources() {
        VersionRecord resources = VersionRecord.create(1);
        ResourceAction image = new ResourceAction(MediaType.IMAGE);
        image.setResourceName("Coin");
        resources.getActions().add(image);
        EMMApplication.instance.currentService.userSessionApiProvider.get().setState(resources);
        menuButton.stack.navigate(202, null);
        shownList(top()).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ScreenView card = menuButton.stack.screenStacksByKey.get(0).peek();
        assertTrue(card instanceof EmptyCardItem);
        // It lists the macro's one resource, by its name.
        RecyclerView list = shownList(card);
        assertEquals(1, list.getChildCount());
        assertEquals("Coin", ((TextView) ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(3)).getText().toString());
    }

    /** Adds a macro's first step from the menu: a tap, through the step picker and its point picker. */
    private app.config2.AppConfig addAFirstTapFromTheMenu() {
        app.config2.AppConfig config = new app.config2.AppConfig();
        app.api2.UserSessionApi session = EMMApplication.instance.currentService.userSessionApiProvider.get();
        session.setRenderer(config);
        session.setFormatter(new holder.Selection(new app.model4.MacroRecord(
                1, "Farm", 1080, 1920, "1", 1, "farm", "Game", "com.game", 720, false, false, null, null)));
        new ButtonClickListener(11, menuButton).onClick(menuButton.view);
        // A macro without steps: the menu's first row adds its first step, through the step picker.
        shownList(top()).getChildAt(0).performClick();
        ScreenView picker = top();
        ViewGroup body = (ViewGroup) picker.view.findViewById(com.obrimex.mobile.R.id.action_menu_guideline).getParent();
        for (int i = 0; i < body.getChildCount(); i++) {
            androidx.databinding.ViewDataBinding row = androidx.databinding.DataBindingUtil.getBinding(body.getChildAt(i));
            if (row instanceof app.ui.binding.TextImageRowBinding && "2".equals(((app.ui.binding.TextImageRowBinding) row).mModel.title)) {
                body.getChildAt(i).performClick();
            }
        }
        // A tap: its point is picked first.
        ((app.settings.ui.PointPickerScreen) top()).onValue(new android.graphics.Point(100, 200), new android.graphics.Point(320, 470));
        shadowOf(Looper.getMainLooper()).idle();
        return config;
    }

    @Test
    public void theFirstStepAddedFromTheMenuShowsTheEditTutorialOverTheMenu() {
        app.config2.AppConfig config = addAFirstTapFromTheMenu();
        assertEquals(1, ((app.settings.model.ItemList) config.getFirstJob().getItems().get(0)).getItems().size());

        // 200 ms later the tutorial shows over the menu's rows, in a window of its own, on its first step.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        app.photo.GuideOverlayView guide = null;
        for (View view : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(EMMApplication.instance.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (view instanceof app.photo.GuideOverlayView) {
                guide = (app.photo.GuideOverlayView) view;
            }
        }
        assertEquals(5, guide.pendingSteps.size());
        assertEquals(guide.pendingSteps.get(0).label + "\n" + guide.pendingSteps.get(0).key, guide.textView.getText().toString());
        assertEquals("Steps\nLists the steps of the macro's job.", guide.textView.getText().toString());
    }

    @Test
    public void theMenusJobRowListsTheJobsStepsAsRows() {
        app.config2.AppConfig config = addAFirstTapFromTheMenu();
        // The menu now offers its rows; the first opens the job's list.
        RecyclerView menu = shownList(top());
        menu.getChildAt(0).performClick();
        ScreenView jobList = top();
        assertTrue(jobList instanceof app.settings.ui.HelpTipItem);
        RecyclerView steps = ((app.ui.binding.CounterBinding) androidx.databinding.DataBindingUtil.getBinding(jobList.view)).progressView;
        steps.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        steps.layout(0, 0, 800, 2000);
        assertEquals(1, steps.getChildCount());
        app.listitem.BaseListItem row = (app.listitem.BaseListItem) ((app.ui.adapter.TypedItemAdapter) steps.getAdapter()).getItem(0);
        assertSame(((app.settings.model.ItemList) config.getFirstJob().getItems().get(0)).getItems().get(0), row.getData());
    }
}
