package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.action.Action;
import app.action.ResourceAction;
import app.event.ItemEvent;
import app.model8.VersionRecord;
import app.nodes.NodeFactory;
import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.service.EditModeService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/** The edit session's state: what is added to the edited macro reaches the lists that show it. */
@RunWith(RobolectricTestRunner.class)
public class EditorViewModelTest {
    private EditorViewModel editor;
    private NodeFactory nodes;
    private final List<Action> addedActions = new ArrayList<>();
    private final List<Action> addedResources = new ArrayList<>();

    @Before
    public void startEditMode() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        editor = (EditorViewModel) EMMApplication.instance.currentService.stateStoreProvider.get();
        nodes = EMMApplication.instance.getAppComponent().nodeFactoryProvider.get();
        // The action list and the markers hear added actions; the image list hears added images.
        editor.fetchQueue(event -> addedActions.add(((ItemEvent) event).action));
        editor.fetchRelated(event -> addedResources.add(((ItemEvent) event).action));
    }

    @Test
    public void anAddedActionGoesToTheActionListsAndAnAddedImageToTheImageList() {
        VersionRecord macro = new VersionRecord();
        editor.setState(macro);
        Action tap = nodes.createAction(0, null, null);
        editor.addHeaders(tap);
        assertEquals(List.of(tap), addedActions);
        assertTrue(addedResources.isEmpty());

        ResourceAction image = nodes.createImageNode("IMG_1");
        editor.addCookie(image);
        assertEquals(List.of(image), addedResources);
        assertEquals(1, addedActions.size());
        assertSame(image, macro.getChildren().get(0));
    }

    @Test
    public void imagesAreKeptOnlyWhileAMacroIsEdited() {
        editor.setState(null);
        editor.addCookie(nodes.createImageNode("IMG_2"));
        assertTrue(addedResources.isEmpty());
    }
}
