package nav.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorProvider;

import app.macro.ui.ActionMacroDetailToInstallStatus;
import app.macro.ui.ActionMacroListToNewEditMacro;

import com.obrimex.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens' directions move through the app's navigation graph as the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class NavigationActionsTest {
    private NavController nav;

    /** Stands for the fragment and dialog navigators: it records the destination, shows nothing. */
    static final class ScreenNavigator extends Navigator<NavDestination> {
        private final String name;

        ScreenNavigator(String name) {
            this.name = name;
        }

        @Override
        public NavDestination createDestination() {
            return new NavDestination(name);
        }
    }

    @Before
    public void setUp() {
        nav = new NavController(RuntimeEnvironment.getApplication());
        NavigatorProvider provider = nav.getNavigatorProvider();
        provider.addNavigator("fragment", new ScreenNavigator("fragment"));
        provider.addNavigator("dialog", new ScreenNavigator("dialog"));
        nav.setGraph(R.xml.nav_graph);
    }

    private Bundle go(NavDirections directions) {
        nav.navigate(directions);
        NavBackStackEntry entry = nav.getCurrentBackStackEntry();
        return entry.getArguments();
    }

    @Test
    public void theMacroListIsTheFirstScreen() {
        assertEquals(R.id.macro_list_fragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void editMacroFromTheListCarriesIdAndTitle() {
        ActionMacroListToNewEditMacro action = new ActionMacroListToNewEditMacro();
        action.values.put("id", 7);
        action.values.put("title", "Edit");
        Bundle args = go(action);
        assertEquals(R.id.newEditMacroFragment, nav.getCurrentDestination().getId());
        assertEquals(7, args.getInt("id"));
        assertEquals("Edit", args.getString("title"));
    }

    @Test
    public void createMacroWithoutValuesGetsTheDefaults() {
        Bundle args = new ActionMacroListToNewEditMacro().getArguments();
        assertEquals(0, args.getInt("id"));
        assertEquals("New Macro", args.getString("title"));
    }

    @Test
    public void statusPopupOpensFromTheListWithUnsetFlagsOff() {
        PopupStatusAction action = new PopupStatusAction();
        action.args.put("macroId", 3);
        Bundle args = go(action);
        assertEquals(R.id.statusFragment, nav.getCurrentDestination().getId());
        assertEquals(3, args.getInt("macroId"));
        assertFalse(args.getBoolean("requireImageDetection"));
    }

    @Test
    public void contactOpensWithTheDefaultTexts() {
        Bundle args = go(new ContactAction());
        assertEquals(R.id.contactUsFragment, nav.getCurrentDestination().getId());
        assertEquals(2131953243, args.getInt("title"));
        assertEquals(2131953273, args.getInt("description"));
    }

    @Test
    public void storeDetailThenInstallThenBackToTheDetail() {
        MacroDetailAction detail = new MacroDetailAction();
        detail.args.put("id", 42);
        assertEquals(42, go(detail).getInt("id"));
        assertEquals(R.id.macroDetailFragment, nav.getCurrentDestination().getId());

        ActionMacroDetailToInstallStatus install = new ActionMacroDetailToInstallStatus();
        install.values.put("id", 42);
        install.values.put("name", "Farm");
        Bundle args = go(install);
        // The install status sheet is the destination the purchase observer checks for.
        assertEquals(R.id.menuBillingFragment2, nav.getCurrentDestination().getId());
        assertEquals("Farm", args.getString("name"));

        nav.popBackStack();
        assertEquals(R.id.macroDetailFragment, nav.getCurrentDestination().getId());
    }
}
