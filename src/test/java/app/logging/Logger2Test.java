package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.events.Event;
import app.events.EventListener;
import app.logger.DialogResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class Logger2Test {
    private static final class Recorder implements EventListener {
        final List<Event> events = new ArrayList<>();

        @Override
        public boolean onEvent(Object sender, Event event) {
            events.add(event);
            return true;
        }
    }

    @Test
    public void deliversOnlyToHandlersUnderTheEventsKeyUntilUnregistered() {
        Logger2 router = new Logger2();
        Recorder a = new Recorder();
        Recorder b = new Recorder();
        router.register("a", a);
        router.subscribe("b", b);

        Event event = new Event("a", 401, 1, "payload");
        assertTrue(router.dispatch(this, event));
        assertEquals(1, a.events.size());
        assertSame(event, a.events.get(0));
        assertTrue(b.events.isEmpty());

        router.unregister("a", a);
        assertFalse(router.publish(this, new Event("a", 401, 1, null)));
        assertEquals(1, a.events.size());
    }

    @Test
    public void aHandlerTypedForDialogResultsGetsPlainEventsConverted() {
        Logger2 router = new Logger2();
        List<DialogResult> got = new ArrayList<>();
        router.register("tag", (app.logger.EventListener) (sender, result) -> got.add(result));

        router.dispatch(this, new Event("tag", 7, 4, null));
        assertEquals(1, got.size());
        assertEquals(7, got.get(0).id);
        assertEquals(4, got.get(0).status);
    }
}
