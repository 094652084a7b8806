package app.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.activity.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.lifecycle.ViewModel;

import app.events.Event;
import app.model4.MacroRecord;
import com.obrimex.mobile.data.context.MacroDatabase;
import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {

    @Test
    public void theMainScreenGetsTheAppsOnePreferencesFromTheGraph() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        AppComponent graph = EMMApplication.instance.getAppComponent();
        assertSame(graph.appPrefsProvider.get(), main.preferences);
        // A new user has not accepted the terms yet: the first screen asks for them.
        assertFalse(main.preferences.isTermsAccepted());
        // What the app writes lands in its own preference file.
        main.preferences.setLastStatsTime(1234L);
        SharedPreferences file = EMMApplication.instance.getSharedPreferences("com.example.mobile.lite", Context.MODE_PRIVATE);
        assertEquals(1234L, file.getLong("StaLast", 0));
        file.edit().putBoolean("Terms3", true).commit();
        assertTrue(new AppComponent(EMMApplication.instance).appPrefsProvider.get().isTermsAccepted());
    }

    public static class SharedModel extends ViewModel {
    }

    public static class ScreenModel extends ViewModel {
    }

    @Test
    public void aScreenComponentBuildsTheActivitysViewModelsAndItsOwn() {
        AppComponent.ActivityComponent activity = EMMApplication.instance.getActivityComponent();
        activity.viewModels.put(SharedModel.class, SharedModel::new);
        AppComponent.ActivityComponent.DetailComponent detail = activity.new DetailComponent();
        detail.viewModels.put(ScreenModel.class, ScreenModel::new);
        assertTrue(detail.getViewModelFactory().create(SharedModel.class) instanceof SharedModel);
        // All screens of the activity talk through one event channel.
        assertSame(activity.appConfigProvider.get(), detail.activityComponent.appConfigProvider.get());
        assertTrue(detail.getViewModelFactory().create(ScreenModel.class) instanceof ScreenModel);
        // The activity's own factory knows only the activity's view models.
        assertThrows(NullPointerException.class, () -> activity.getViewModelFactory().create(ScreenModel.class));
    }

    @Test
    public void theSettingsReadTheDeviceTheAppRunsOn() {
        AppComponent graph = EMMApplication.instance.getAppComponent();
        // One device description and one settings object for the whole app.
        assertSame(graph.databaseProvider.get(), graph.deviceInfoProvider.get());
        assertSame(graph.sessionProvider.get(), graph.settings2Provider.get());
        assertEquals("com.obrimex.mobile", graph.databaseProvider.get().packageName);
        assertEquals("1.0", graph.databaseProvider.get().getKeyString());
        // A 200 px square in the middle of the screen the device reports.
        android.graphics.Point screen = graph.databaseProvider.get().getScreenSize();
        android.graphics.Rect centre = graph.sessionProvider.get().centeredRect();
        assertEquals(screen.x / 2 - 100, centre.left);
        assertEquals(200, centre.height());
    }

    @Test
    public void theEditServiceAndTheOverlayScreensShareOneEventRouter() {
        EMMApplication app = EMMApplication.instance;
        java.util.List<Event> got = new java.util.ArrayList<>();
        app.getScreenComponent().loggerProvider.get().register("sel", (sender, event) -> got.add(event));
        // A service started later builds a new component, but routes through the same router.
        Event event = new Event("sel", 401, 1, null);
        assertTrue(app.serviceComponentBuilder().loggerProvider.get().dispatch(this, event));
        assertSame(event, got.get(0));
    }

    @Test
    public void theWizardAndItsPageScreensShareOneRunsPages() {
        EMMApplication app = EMMApplication.instance;
        AppComponent.ActivityComponent.WizardComponent wizard = app.getWizardComponent();
        // A page screen asks its own component; it gets the page the wizard shows.
        assertSame(wizard.devicePageProvider.get(), app.getActivityComponent().new ViewModelComponent().devicePageProvider.get());
        assertSame(wizard.startPageProvider.get(), app.getFragmentComponent().startPageProvider.get());
        // The next run of the wizard starts on new pages.
        app.currentFragment = null;
        assertTrue(wizard.devicePageProvider.get() != app.getWizardComponent().devicePageProvider.get());
    }

    @Test
    public void theMacroListReadsWhatIsSavedToTheAppsOneMacroDatabase() throws Exception {
        MacroDatabase.instance = null;
        java.util.List<MacroRecord> read = new java.util.ArrayList<>();
        // Room refuses the main thread; the screens read through background schedulers. Another
        // graph (a service's) reads the same database.
        Throwable[] failed = new Throwable[1];
        Thread io = new Thread(() -> {
          try {
            EMMApplication.instance.getAppComponent().macroDatabaseProvider.get().getMacroDao().insertAndGetId(new MacroRecord(7, "Farm", 1080, 1920, "1.0", 3, "macros/farm", "Game", "com.game", 720,
                    true, false, new java.sql.Date(2000L), new java.sql.Date(1000L)));
            read.addAll(new AppComponent(EMMApplication.instance).itemRepositoryProvider.get().getItems());
          } catch (Throwable t) { failed[0] = t; }
        });
        io.start();
        io.join();
        if (failed[0] != null) throw new AssertionError(failed[0]);
        assertEquals(1, read.size());
        assertEquals("Farm", read.get(0).getMacroName());
    }

    @Test
    public void aMacrosTouchesTakeTheRouteOfTheTouchModeWhileTheServiceIsOn() {
        AppComponent graph = EMMApplication.instance.getAppComponent();
        app.ui2.ControllerRouter router = new app.ui2.ControllerRouter(graph.storeProvider.get(),
                graph.primaryRouteProvider.get(), graph.secondaryRouteProvider.get());
        // The default mode on this system sends gestures through the accessibility service.
        com.obrimex.mobile.core.service.EMMAccessibility.instance = null;
        assertSame(graph.primaryRouteProvider.get(), router.selectController());
        assertFalse(router.selectController().isReady());
        com.obrimex.mobile.core.service.EMMAccessibility.instance =
                Robolectric.setupService(com.obrimex.mobile.core.service.EMMAccessibility.class);
        assertTrue(router.selectController().isReady());
        // The other mode has no route here; the choice follows the setting at once.
        graph.storeProvider.get().prefs.putValue("TouchMode", 1);
        assertSame(graph.secondaryRouteProvider.get(), router.selectController());
        assertFalse(router.selectController().isReady());
        com.obrimex.mobile.core.service.EMMAccessibility.instance = null;
    }

    @Test
    public void aMacrosImageIsKeptInItsFolderOfTheAppsFilesAndReadBack() {
        AppComponent graph = EMMApplication.instance.getAppComponent();
        org.opencv.core.Mat red = new org.opencv.core.Mat(4, 6, org.opencv.core.CvType.CV_8UC4, new org.opencv.core.Scalar(255, 0, 0, 255));
        assertTrue(graph.createCryptoHelper().saveImage("farm", "button", red, null));
        java.io.File file = new java.io.File(EMMApplication.instance.getFilesDir(), "macros/farm/button.png");
        assertEquals(graph.tokenProvider.get().getDirFor("farm"), file.getParentFile());
        assertTrue(file.isFile());
        // Another screen's image store reads the same file.
        android.graphics.Bitmap back = graph.createCryptoHelper().loadBitmap("farm", "button", null);
        assertEquals(6, back.getWidth());
        assertEquals(android.graphics.Color.RED, back.getPixel(2, 2));
    }
}
