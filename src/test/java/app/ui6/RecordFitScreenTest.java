package app.ui6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;
import android.view.View;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;
import java.sql.Date;

import app.action.ClickAction;
import app.action.ResourceAction;
import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.check.IntegrityCheck;
import app.detail.UploadPresenter;
import app.model4.MacroRecord;
import app.model8.GroupRecord;
import app.ui.binding.RouteDetailBinding;
import holder.Selection;

@RunWith(RobolectricTestRunner.class)
public class RecordFitScreenTest {

    @Test
    public void aRecordedPageOpensWithItsActionsAndItsFitButtonScalesThemToTheMacrosScreenAndHidesTheStats() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create();
        EMMApplication app = EMMApplication.instance;
        UserSessionApi session = app.currentService.userSessionApiProvider.get();
        session.setFormatter(new Selection(new MacroRecord(1, "Macro", 1080, 1920, "1", 1, "macro1", null, null, 0,
                false, false, new Date(0), new Date(0))));
        ResourceAction record = app.getAppComponent().nodeFactoryProvider.get().createRecordNode("Record");
        ClickAction click = new ClickAction();
        click.getClickPoint().setPoint(new Point(100, 200));
        // A page recorded on a screen half the macro's size.
        GroupRecord page = GroupRecord.create(Collections.singletonList(click), "Record", 540, 960);
        page.setId(record.getResourceId());
        session.setInterceptor(page);

        IntegrityCheck stack = app.currentService.integrityCheckProvider.get();
        stack.navigate(55, AttributeBundle.ofOpcode(55, record, null));
        shadowOf(Looper.getMainLooper()).idle();
        ChartFragment screen = (ChartFragment) stack.backStack.peek();
        RouteDetailBinding binding = (RouteDetailBinding) screen.binding;
        UploadPresenter presenter = (UploadPresenter) screen.getViewModel();
        assertSame(presenter, binding.innerBinding);
        assertSame(page, presenter.recordInfo);
        assertEquals(1, presenter.items.size());
        assertEquals(View.VISIBLE, binding.statsLayout.getVisibility());

        binding.fitButton.performClick();
        assertEquals(new Point(200, 400), click.getClickPoint().toPoint());
        assertEquals(1080, page.getWidth());
        assertEquals(1920, page.getHeight());
        // Fitted to the macro's screen, the page needs its stats panel no more.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.statsLayout.getVisibility());
    }
}
