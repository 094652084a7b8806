package app.ui6;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import app.check.IntegrityCheck;
import app.ui.adapter.CardAdapter;
import app.ui.adapter.VariantAdapter;
import app.ui.adapter.VariantClickAdapter;
import app.ui.binding.CardBinding2;
import app.ui.binding.CheckBoxLayoutBinding;
import app.ui.binding.DetailBinding2;
import app.ui.binding.HeaderBinding2;
import app.ui.binding.PanelBinding;
import app.ui.binding.AbstractColorPickerBinding;
import app.ui.binding.SwitchBinding;
import app.ui7.ScreenView;

/** Overlay screens of the edit session build their views from the binding they cast to. */
@RunWith(RobolectricTestRunner.class)
public class OverlayScreenBindingsTest {
    private IntegrityCheck stack;

    @Before
    public void startEditMode() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        stack = EMMApplication.instance.currentService.integrityCheckProvider.get();
    }

    private ScreenView open(int screenId) {
        stack.navigate(screenId, null);
        shadowOf(Looper.getMainLooper()).idle();
        return stack.backStack.peek();
    }

    private static ViewDataBinding bindingOf(ScreenView screen) {
        return DataBindingUtil.getBinding(screen.view);
    }

    @Test
    public void theReportScreenListsItsReportUnderItsHeaderAndButtonRow() {
        DetailBinding2 binding = (DetailBinding2) bindingOf(open(51));
        assertTrue(binding.toolbar.getAdapter() instanceof VariantClickAdapter);
        // Both of the layout's includes are bound: the header and the button row.
        assertTrue(binding.header != null && binding.partBinding != null);
    }

    @Test
    public void theNodeListScreenListsItsNodesInItsBinding() {
        ListFragment3 screen = (ListFragment3) open(58);
        assertSame(screen.viewModel, screen.binding.viewModel);
        assertTrue(screen.binding.model.helper.getAdapter() instanceof VariantAdapter);
    }

    @Test
    public void theValueLabelScreenBindsItsViewModel() {
        TypedFragment screen = (TypedFragment) open(61);
        assertSame(screen.viewModel, ((CheckBoxLayoutBinding) screen.binding).data);
    }

    @Test
    public void theCaptureRecordScreenIndexesItsViewsForItsPresenter() {
        ReaderFragment screen = (ReaderFragment) open(56);
        assertSame(screen.viewModel, ((HeaderBinding2) bindingOf(screen)).viewModel);
        assertSame(screen.viewRegistry, screen.viewModel.view.pipeline);
    }

    @Test
    public void theChildListScreenListsTheChildrenAsCards() {
        CardBinding2 binding = (CardBinding2) bindingOf(open(152));
        assertTrue(binding.itemView.getAdapter() instanceof CardAdapter);
    }

    @Test
    public void theTextItemScreenBindsItsHolder() {
        TypedFragment screen = (TypedFragment) open(85);
        assertSame(screen.viewModel, ((PanelBinding) screen.binding).model);
    }

    @Test
    public void theImageNameScreenBindsItsPresenter() {
        SettingsDetailFragment screen = (SettingsDetailFragment) open(156);
        assertSame(screen.viewModel, screen.binding.model);
    }

    @Test
    public void theAutoScreenOffScreenBindsItsController() {
        NoteFragment screen = (NoteFragment) open(2);
        assertSame(screen.viewModel, ((SwitchBinding) bindingOf(screen)).item);
    }

    @Test
    public void theColourScreenBindsItsDetailScreen() {
        ProfileFragment screen = (ProfileFragment) open(50);
        assertSame(screen.viewModel, ((AbstractColorPickerBinding) bindingOf(screen)).viewModel);
    }
}
