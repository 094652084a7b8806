package app.base2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.config.AppConfig;
import app.data.ApiResult;
import app.error.BareCodedException;
import app.error.DetailedException;
import app.error.NetworkCodedException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What a screen's view model sends to the screen for server answers, errors and page requests. */
@RunWith(RobolectricTestRunner.class)
public class BaseViewModelTest {
    private AppConfig events;
    private BaseViewModel viewModel;

    @Before
    public void setUp() {
        events = new AppConfig();
        viewModel = new BaseViewModel(events);
    }

    @Test
    public void serverAnswersBecomeTextDialogOrUnavailable() {
        viewModel.handleResponse(new ApiResult(0, "  "));
        assertNull(events.messageEvents.getValue());
        viewModel.handleResponse(new ApiResult(0, "saved"));
        assertEquals("saved", events.messageEvents.getValue().content);

        viewModel.handleResponse(new ApiResult(400, "bad name"));
        assertEquals("bad name", events.dialogEvents.getValue().content.message);

        viewModel.handleResponse(new ApiResult(404, "gone"));
        assertNull(events.serviceUnavailableEvent.getValue());
        viewModel.handleResponse(new ApiResult(503, ""));
        assertNotNull(events.serviceUnavailableEvent.getValue());
    }

    @Test
    public void errorsChooseTheirMessage() {
        viewModel.handleError(new DetailedException("quota reached"));
        assertEquals("quota reached", events.messageEvents.getValue().content);

        viewModel.handleError(new BareCodedException());
        assertEquals(Integer.valueOf(2131952155), events.liveData.getValue().content);

        viewModel.handleError(new IllegalStateException());
        assertEquals(Integer.valueOf(2131952185), events.liveData.getValue().content);

        // With the app's event channel a network error is an event of its own, not a message.
        viewModel.handleError(new NetworkCodedException());
        assertNotNull(events.events.getValue());
        assertEquals(Integer.valueOf(2131952185), events.liveData.getValue().content);
    }

    @Test
    public void aSecondPageRequestWithinTheWindowIsDropped() {
        viewModel.requestNextPage();
        Object first = viewModel.nextPageLiveData.getValue();
        assertNotNull(first);
        viewModel.requestNextPage();
        assertEquals(first, viewModel.nextPageLiveData.getValue());
        // The other direction has a slot of its own.
        viewModel.requestPreviousPage();
        assertNotNull(viewModel.previousPageLiveData.getValue());
    }

    @Test
    public void refreshReachesTheScreenOnlyWhileActive() {
        viewModel.refreshDisplay();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(events.refreshEvent.getValue());
        viewModel.markActive();
        viewModel.refreshDisplay();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNotNull(events.refreshEvent.getValue());
    }
}
