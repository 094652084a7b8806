package com.obrimex.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.attributes.ImageItem;
import app.factory.AppComponent;
import app.model4.MacroRecord;

/**
 * The backup screen's macro choice (its icons read through OpenCV, which the app loads at its
 * start) and its restore by a backup's code, on BackupScreensTest's signed-in account and server.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupChoiceAndRestoreTest {
    final BackupScreensTest backups = new BackupScreensTest();

    @Before
    public void start() throws Exception {
        backups.start();
    }

    @After
    public void stop() {
        backups.stop();
    }

    @Test
    public void theMacroChoiceListsTheStoredMacroWithItsIcon() throws Exception {
        AppComponent graph = EMMApplication.instance.getAppComponent();
        // The database handle outlives a test's application: this test's macro is the only one.
        com.obrimex.mobile.data.context.MacroDatabase.instance = null;
        java.io.File icon = graph.tokenProvider.get().getPngFile("daily");
        icon.getParentFile().mkdirs();
        Imgcodecs.imwrite(icon.getPath(), new Mat(4, 4, CvType.CV_8UC3, new Scalar(0, 0, 255)));
        // Room refuses the main thread.
        Thread io = new Thread(() -> graph.itemRepositoryProvider.get().getRowId(new MacroRecord(4, "Daily quest", 1080, 1920,
                "1.0.0", 0, "daily", "", "", 720, true, false, new java.sql.Date(2000L), new java.sql.Date(1000L))));
        io.start();
        io.join();
        BackupFragment screen = (BackupFragment) backups.open(R.id.backupFragment);
        ScreenPlacesTest.tap(screen.binding.primaryButton);
        ShadowLooper.idleMainLooper();
        ScreensTest.await(() -> screen.subscription.dialog.items.size() == 1);
        ImageItem item = (ImageItem) screen.subscription.dialog.items.get(0);
        assertEquals("Daily quest", item.label);
        assertNotNull(item.icon);
    }

    @Test
    public void aRestoreByCodeFetchesThatBackupAndReportsWhereTheProgramStops() throws Exception {
        BackupFragment screen = (BackupFragment) backups.open(R.id.backupFragment);
        ScreensTest.await(() -> !screen.viewModel.loading);
        screen.onItemClicked(backups.macro, null);
        ScreensTest.await(() -> screen.viewModel.versions.size() == 1 && !screen.viewModel.loading);
        int code = EMMApplication.instance.getAppComponent().createCloudBackups().getItems().getBackups().get(0).getId();

        Object before = screen.viewModel.eventSink.liveData.getValue();
        screen.binding.customView.getEditText().setText(String.valueOf(code));
        ScreenPlacesTest.tap(screen.binding.leftButton);
        // The backup is fetched; making the macro of its file is the hidden payload format's, so the restore
        // fails there, and the view model's error shows on the main activity; the screen takes taps again.
        ScreensTest.await(() -> backups.server.backupDownloads(code) == 1 && screen.viewModel.eventSink.liveData.getValue() != before);
        assertFalse(screen.viewModel.loading);
        assertEquals(R.string.default_error_res_base_view_model, (int) screen.viewModel.eventSink.liveData.getValue().content);
        ScreensTest.await(() -> ScreensTest.shows(screen.requireActivity().getWindow().getDecorView(), screen.getString(R.string.default_error_res_base_view_model)));
    }
}
