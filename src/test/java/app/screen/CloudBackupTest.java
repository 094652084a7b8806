package app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import app.api.ItemRepository;
import app.config.AppConfig;
import app.data.Slot;
import app.data.model.BackupResponse;
import app.data.model.VersionRecord;
import app.model4.MacroRecord;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cloud backup screen: reading the backed-up versions and checking the server's answers. */
@RunWith(RobolectricTestRunner.class)
public class CloudBackupTest {
    private AppConfig events;
    private Store store;
    private MainPresenter presenter;

    /** The backup calls of the server, as the screen sees them. */
    static final class Store implements ItemRepository {
        List<VersionRecord> versions;
        RuntimeException failure;
        int reads;

        public BackupResponse getItems() { return null; }
        public Slot loadItem(MacroRecord record) { return null; }
        public List<VersionRecord> getAllItems() {
            reads++;
            if (failure != null) {
                throw failure;
            }
            return versions;
        }
        public Slot loadItemAt(int position, MacroRecord key) { return null; }
        public void removeAt(int index) { }
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        events = new AppConfig();
        store = new Store();
        presenter = new MainPresenter(events, store, null, null, null, null, null);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void theVersionsAreReadOnceUntilARefreshIsForced() {
        VersionRecord version = new Gson().fromJson("{\"code\":0}", VersionRecord.class);
        store.versions = Arrays.asList(version, version);

        presenter.refresh(true);
        assertEquals(2, presenter.versions.size());
        assertFalse(presenter.loading);

        presenter.refresh(false);
        assertEquals(1, store.reads);
        presenter.refresh(true);
        assertEquals(2, store.reads);
    }

    @Test
    public void aFailedReadShowsTheErrorAndEndsLoading() {
        store.failure = new IllegalStateException("offline");
        presenter.refresh(true);
        assertFalse(presenter.loading);
        assertNotNull(events.liveData.getValue());
        assertEquals(0, presenter.versions.size());
    }

    @Test
    public void anAnswerWithAnErrorCodeFailsTheCall() {
        presenter.handleEvent(0, 7);
        try {
            presenter.handleEvent(3, 7);
            fail("a refused backup call must fail");
        } catch (IllegalStateException refused) {
            assertNull(events.liveData.getValue());
        }
    }
}
