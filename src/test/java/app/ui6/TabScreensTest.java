package app.ui6;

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

import app.attributes.AttributeBundle;
import app.check.IntegrityCheck;
import app.listitem.SelectionPresenter;
import app.match.TextVisibility;
import app.ui7.ScreenView;
import formelement.TabLayoutElement;

/** Edit-overlay screens of tabs: a form's tab layout lists its tabs. */
@RunWith(RobolectricTestRunner.class)
public class TabScreensTest {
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

        screen.binding.listLayout.primaryButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, tabs.getTabs().size());
        assertEquals("Tab 2", tabs.getTabs().get(2).getText());
        assertEquals(3, screen.binding.listLayout.helper.getAdapter().getItemCount());
    }
}
