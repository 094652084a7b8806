package app.serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import app.action.Action;
import app.action.ClickAction2;
import app.action.FingerAction;
import app.action.ForLoopAction;
import app.action.GestureAction;
import app.action.MultiDetectAction;
import app.action.WaitAction;

/**
 * Macro JSON: each action is read as the class its "BasicAction" number names, containers and
 * branches come back with their children linked, and old, unknown or broken entries follow the
 * adapter's rules. The converter is built as BaseConfig registers the action adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionTypeAdapterTest {

    private static final Type ACTIONS = new TypeToken<List<Action>>() {}.getType();

    private final Gson gson = new GsonBuilder().registerTypeAdapter(Action.class, new ActionTypeAdapter()).create();

    @Test
    public void macroTreeRoundTrips() {
        ForLoopAction loop = new ForLoopAction();
        loop.setDescription("Group");
        WaitAction wait = new WaitAction();
        wait.setWaitTime("250");
        MultiDetectAction detection = new MultiDetectAction();
        loop.add(wait);
        loop.add(detection);
        detection.getSuccessGroup().add(new ClickAction2());
        List<Action> macro = new ArrayList<>();
        macro.add(loop);

        String json = gson.toJson(macro, ACTIONS);
        List<Action> read = gson.fromJson(json, ACTIONS);

        ForLoopAction loopRead = (ForLoopAction) read.get(0);
        assertEquals("Group", loopRead.getDescription());
        assertEquals(2, loopRead.getChildren().size());
        WaitAction waitRead = (WaitAction) loopRead.getChildren().get(0);
        assertEquals("250", waitRead.getWaitTime());
        assertSame(loopRead, waitRead.getParent());
        MultiDetectAction detectionRead = (MultiDetectAction) loopRead.getChildren().get(1);
        assertSame(detectionRead, detectionRead.getLogicalGroup().getParentAction());
        Action click = detectionRead.getSuccessGroup().getChildren().get(0);
        assertTrue(click instanceof ClickAction2);
        assertSame(detectionRead.getSuccessGroup(), click.getParent());
        assertEquals(json, gson.toJson(read, ACTIONS));
    }

    @Test
    public void oldPointActionIsReadAsAGestureWithOneFinger() {
        Action action = gson.fromJson(
                "{\"BasicAction\":1,\"Repeat\":\"3\",\"WaitBetweenAction\":\"250\",\"PointList\":[{},{}]}",
                Action.class);
        GestureAction gesture = (GestureAction) action;
        assertEquals("3", gesture.getRepeat());
        assertEquals("250", gesture.getWaitBetween());
        assertEquals(1, gesture.getChildren().size());
        assertEquals(2, ((FingerAction) gesture.getChildren().get(0)).getPoints().size());
    }

    @Test
    public void unknownAndNegativeTypesReadAsNothing() {
        assertNull(gson.fromJson("{\"BasicAction\":27}", Action.class));
        assertNull(gson.fromJson("{\"BasicAction\":-5}", Action.class));
        List<Action> read = gson.fromJson("[{\"BasicAction\":99},{\"BasicAction\":2}]", ACTIONS);
        assertNull(read.get(0));
        assertTrue(read.get(1) instanceof WaitAction);
    }

    @Test(expected = JsonParseException.class)
    public void malformedJsonIsRefused() {
        gson.fromJson("{\"BasicAction\":2,", Action.class);
    }

    @Test(expected = NullPointerException.class)
    public void entryWithoutTypeIsRefused() {
        gson.fromJson("{\"WaitTime\":\"5\"}", Action.class);
    }
}
