package app.ui6;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import app.action.Action;
import app.action.DeclareVariableAction;
import app.action.FunctionAction;
import app.attributes.AttributeBundle;
import app.check.IntegrityCheck;
import app.api2.UserSessionApi;
import app.model8.AccountRecord;
import app.model8.TextRecord;
import app.detail.ObjectPresenter;
import app.ui.binding.AbstractTitleBinding;

/** Step screens that only a macro's own step list (51) holds rows of, opened from a tapped row. */
@RunWith(RobolectricTestRunner.class)
public class StepScreensFromRowsTest {
    private IntegrityCheck stack;

    @Before
    public void startEditMode() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
    }

    private void tapTheOnlyRowOfTheMacroHolding(Action step) {
        TextRecord macro = new TextRecord();
        macro.add(step);
        UserSessionApi session = EMMApplication.instance.currentService.userSessionApiProvider.get();
        session.applySettings(new AccountRecord());
        stack.navigate(51, null);
        session.registerListener(macro);
        shadowOf(Looper.getMainLooper()).idle();
        AbstractTitleBinding list = DataBindingUtil.getBinding(stack.backStack.peek().view);
        list.toolbar.itemClickListener.onEntryClick(null, list.toolbar.items.get(0), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFunctionRowOpensTheFunctionScreenOnTheStep() {
        FunctionAction function = new FunctionAction();
        tapTheOnlyRowOfTheMacroHolding(function);
        assertSame(function, ((DetailFragment) stack.backStack.peek()).viewModel.node);
    }

    @Test
    public void aVariableDeclarationRowOpensItsScreenOnTheStep() {
        DeclareVariableAction declaration = new DeclareVariableAction();
        tapTheOnlyRowOfTheMacroHolding(declaration);
        assertSame(declaration, ((ObjectPresenter) ((TypedFragment) stack.backStack.peek()).viewModel).declaration);
    }
}
