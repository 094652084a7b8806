package app.ui6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import app.ads.PlaybackSettings;
import app.api2.UserSessionApi;
import app.check.IntegrityCheck;
import app.model8.AccountRecord;
import app.ui.ScreenOffPresenter;
import app.ui.binding.SettingsFormBinding3;
import app.ui7.ScreenView;

/** The macro's play settings screen (1), bound through its layout's binding. */
@RunWith(RobolectricTestRunner.class)
public class PlaySettingsScreenTest {
    private UserSessionApi session;
    private IntegrityCheck stack;

    @Before
    public void startEditMode() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create();
        session = EMMApplication.instance.currentService.userSessionApiProvider.get();
        stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
    }

    private SettingsFormBinding3 open(int level) {
        AccountRecord main = new AccountRecord();
        main.setLevel(level);
        session.applySettings(main);
        session.setDisplayMode(new PlaybackSettings());
        stack.navigate(1, null);
        shadowOf(Looper.getMainLooper()).idle();
        return DataBindingUtil.getBinding(stack.backStack.peek().view);
    }

    @Test
    public void aScriptMacrosSettingsShowTheirLoopFieldsAndTheOptionsButtonPostsItsResult() {
        SettingsFormBinding3 form = open(0);
        ScreenOffPresenter model = (ScreenOffPresenter) ((ModeFragment) stack.backStack.peek()).getViewModel();
        assertSame(model, form.model);
        assertEquals(View.VISIBLE, form.mGroup.getVisibility());
        assertEquals(View.GONE, form.checkBoxOne.getVisibility());
        assertEquals(View.GONE, form.labelView.getVisibility());

        form.mInputField.setText("250");
        assertEquals(250, session.getDisplayMode().getLoopInterval());
        form.mShowOptionsButton.performClick();
        assertEquals(1, session.getRetryCount());
    }

    @Test
    public void aConditionMacrosSettingsShowThePayloadBoxesAndBackClosesTheScreen() {
        stack.navigate(84, null);
        ScreenView below = stack.backStack.peek();
        SettingsFormBinding3 form = open(1);
        assertEquals(View.VISIBLE, form.checkBoxOne.getVisibility());
        assertEquals(View.GONE, form.mGroup.getVisibility());
        assertNotSame(below, stack.backStack.peek());

        form.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(below, stack.backStack.peek());
    }
}
