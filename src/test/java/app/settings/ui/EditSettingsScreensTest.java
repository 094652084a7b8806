package app.settings.ui;

import static org.junit.Assert.assertEquals;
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

import java.util.List;

import app.check.IntegrityCheck;
import app.config2.AppConfig;
import app.core.ResourceItemProvider;
import app.editor.EditorViewModel;
import app.factory2.ViewModelFactory;
import app.model3.RowItem;
import app.settings.model.AliasSetting;
import app.ui7.ScreenView;

@RunWith(RobolectricTestRunner.class)
public class EditSettingsScreensTest {
    private IntegrityCheck stack;
    private EditorViewModel session;
    private AppConfig config;

    @Before
    public void startEditMode() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
        session = (EditorViewModel) EMMApplication.instance.currentService.userSessionApiProvider.get();
        config = new AppConfig();
        config.getUpdateList().add(AliasSetting.create("Login"));
        session.setRenderer(config);
    }

    private ScreenView top() {
        shadowOf(Looper.getMainLooper()).idle();
        return stack.backStack.peek();
    }

    @Test
    public void theScriptsListShowsTheMacrosScriptsAndARowOpensTheActionMenuOnIt() {
        stack.navigate(212, null);
        ScreenView scripts = top();
        assertTrue(scripts instanceof GridCardItem);
        ResourceItemProvider presenter = new ViewModelFactory(0).create(scripts, ResourceItemProvider.class);
        List<RowItem> rows = presenter.listener.items;
        assertEquals(1, rows.size());

        rows.get(0).rowListener.onResult(rows.get(0));
        assertTrue(top() instanceof DetailScreen);
    }
}
