package app.model8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.action.Action;
import app.action.ForLoopAction;
import app.action.WaitAction;
import app.serial.ActionTypeAdapter;
import app.serial.AnnotatedFieldFactory;

/**
 * A macro page is kept as JSON under the encoded keys of its annotated fields (its own and its
 * base record's), read back as written, and made ready to play without null actions.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordJsonTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new AnnotatedFieldFactory())
            .registerTypeAdapter(Action.class, new ActionTypeAdapter())
            .create();

    @Test
    public void pageRoundTripsAndIsPreparedForPlay() {
        // "WD" names the page: key chars are matched case-insensitively.
        GroupRecord page = gson.fromJson("{\"WD\":\"Intro\",\"wb\":1,\"unknown\":[1,2]}", GroupRecord.class);
        assertEquals("Intro", page.getName());
        assertEquals(1, page.getVersion());
        page.setWidth(1080);
        page.setHeight(1920);
        ForLoopAction loop = new ForLoopAction();
        loop.add(new WaitAction());
        loop.getActions().add(null);
        page.add(loop);
        page.getActions().add(null);

        GroupRecord read = gson.fromJson(gson.toJson(page), GroupRecord.class);

        assertEquals("Intro", read.getName());
        assertEquals(1080, read.getWidth());
        assertEquals(1920, read.getHeight());
        assertEquals(1, read.getVersion());
        assertEquals(2, read.getActions().size());
        read.prepare();
        assertEquals(1, read.getActions().size());
        ForLoopAction loopRead = (ForLoopAction) read.getActions().get(0);
        assertEquals(1, loopRead.getActions().size());
        assertTrue(loopRead.getActions().get(0) instanceof WaitAction);
    }
}
