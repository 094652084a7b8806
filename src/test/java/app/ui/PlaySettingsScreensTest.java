package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.PlaybackSettings;
import app.api2.UserSessionApi;
import app.factory2.ViewModelFactory;
import app.ui6.ModeFragment;
import app.ui6.NoteFragment;
import sensor.autoscreen.ProximityScreenController;

/** The edit overlay's play settings and auto screen-off screens, as the graph builds their view models. */
@RunWith(RobolectricTestRunner.class)
public class PlaySettingsScreensTest {

    @Before
    public void startEditMode() {
        Robolectric.buildService(EditModeService.class).create();
    }

    @Test
    public void thePlaySettingsReadThePayloadFlagsOfTheSessionsDisplayMode() {
        ScreenOffPresenter settings = new ViewModelFactory(0).create(new ModeFragment(0), ScreenOffPresenter.class);
        UserSessionApi session = EMMApplication.instance.currentService.userSessionApiProvider.get();
        assertNull(settings.details.getPayload());

        PlaybackSettings mode = PlaybackSettings.createDefault();
        session.setDisplayMode(mode);
        assertSame(mode.getAdConfig(), settings.details.getPayload());
    }

    @Test
    public void theChosenSensorTypeIsStoredAndTheSensorSwitchesToIt() {
        AutoOffController autoOff = new ViewModelFactory(0).create(new NoteFragment(), AutoOffController.class);
        autoOff.setAutoOffType(1);

        assertEquals(1, autoOff.settings.prefs.getInt(0, "ASOType"));
        assertEquals(1, ((ProximityScreenController) autoOff.screenOffControl).mode);
        // A new screen's sensor starts in the stored type.
        AutoOffController next = new ViewModelFactory(0).create(new NoteFragment(), AutoOffController.class);
        assertEquals(1, ((ProximityScreenController) next.screenOffControl).mode);
    }
}
