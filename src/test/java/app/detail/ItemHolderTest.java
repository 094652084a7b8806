package app.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.action.ReturnAction;
import app.action.WaitAction;
import app.attributes.AttributeBundle;
import app.events.Event;
import app.logging.Logger2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wait step's dialog: its screen hands the step and a tag in, a click sends the step back. */
@RunWith(RobolectricTestRunner.class)
public class ItemHolderTest {

    private final Logger2 bus = new Logger2();
    private final List<Event> results = new ArrayList<>();

    private ItemHolder open(Object item) {
        bus.register("wait-dialog", (sender, event) -> results.add(event));
        ItemHolder holder = new ItemHolder(null, bus);
        AttributeBundle args = new AttributeBundle();
        args.put(1, item);
        args.put(6, "wait-dialog");
        holder.setParameters(args);
        return holder;
    }

    @Test
    public void clickSendsTheWaitStepUnderTheDialogTag() {
        WaitAction wait = new WaitAction();
        ItemHolder holder = open(wait);
        assertFalse(holder.onDialogItemClick(7, null, -1, null));
        assertEquals(1, results.size());
        Event result = results.get(0);
        assertEquals("wait-dialog", result.key);
        assertEquals(7, result.id);
        assertEquals(-1, result.status);
        assertSame(wait, result.payload);
    }

    @Test
    public void anotherStepTypeSendsNoPayload() {
        ItemHolder holder = open(new ReturnAction());
        holder.onDialogItemClick(1, null, 0, null);
        assertNull(results.get(0).payload);
    }

    @Test(expected = NullPointerException.class)
    public void aMissingStepUnderKeyOneFails() {
        open(null);
    }
}
