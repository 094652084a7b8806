package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.util.List;

import app.action.Action;
import app.action.ResourceAction;
import app.check.IntegrityCheck;
import app.config2.AppConfig;
import app.editor.EditorViewModel;
import app.factory2.ViewModelFactory;
import app.model3.RowItem;
import app.model4.MacroRecord;
import app.model8.VersionRecord;
import app.settings.ui.NestedListItem;
import app.settings.ui.SettingsScreen;
import app.store.Group2;
import app.ui7.ScreenView;
import holder.Selection;

@RunWith(RobolectricTestRunner.class)
public class EditOverlayTasksTest {
    private IntegrityCheck stack;
    private EditorViewModel session;

    @Before
    public void startEditMode() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
        session = (EditorViewModel) EMMApplication.instance.currentService.userSessionApiProvider.get();
    }

    private ScreenView top() {
        shadowOf(Looper.getMainLooper()).idle();
        return stack.backStack.peek();
    }

    @Test
    public void theGroupsListShowsTheMacrosGroupsAndARowOpensTheActionMenuOnIt() {
        AppConfig config = new AppConfig();
        config.getJobList().add(Group2.fromName("Daily"));
        session.setRenderer(config);

        stack.navigate(211, null);
        ScreenView groups = top();
        assertTrue(groups instanceof NestedListItem);
        List<RowItem> rows = new ViewModelFactory(0).create(groups, ItemListPresenter.class).listener.items;
        assertEquals(1, rows.size());

        rows.get(0).rowListener.onResult(rows.get(0));
        assertTrue(top() instanceof app.settings.ui.DetailScreen);
    }

    @Test
    public void theScreenshotTaskSavesThePickedRegionAsAnImageOfTheMacro() throws Exception {
        MacroRecord macro = new MacroRecord(1, "Farm", 1080, 1920, "1", 1, "farm", "Game", "com.game", 720,
                false, false, null, null);
        session.setFormatter(new Selection(macro));
        VersionRecord state = VersionRecord.create(1);
        session.setState(state);
        ScreenMacroTask task = new ViewModelFactory(0).create(new SettingsScreen(0), ScreenMacroTask.class);

        Mat frame = new Mat(40, 30, CvType.CV_8UC3, new Scalar(0, 128, 255));
        assertTrue(task.processImage(task.requestId, frame, new Rect(2, 2, 20, 20), new Point(30, 40)));
        for (int i = 0; i < 200 && task.resultId == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(task.resultId);
        ResourceAction image = null;
        for (Action action : state.getChildren()) {
            image = (ResourceAction) action;
        }
        assertEquals(task.resultId, image.getResourceId());
        File folder = EMMApplication.instance.currentService.appComponent.tokenProvider.get().getDirFor("farm");
        assertEquals(1, folder.listFiles().length);
        // A frame asked for by another owner is left alone.
        assertTrue(!task.processImage("other", frame, null, null));
    }
}
