package app.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.databinding.Observable;

import app.action.ForLoopAction;
import app.action.WaitAction;
import app.attributes.AttributeBundle;
import app.capture2.BooleanSettingHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The loop form's view model: it edits a loop node in its simple or its advanced form. */
@RunWith(RobolectricTestRunner.class)
public class ToggleControllerTest {

    private static AttributeBundle argsWith(Object item) {
        AttributeBundle args = new AttributeBundle();
        args.put(1, item);
        return args;
    }

    @Test
    public void aLoopSwitchedToAdvancedGetsTheForLoopOfItsRepeatCount() {
        BooleanSettingHolder repeatForm = new BooleanSettingHolder();
        ToggleController controller = new ToggleController(null, repeatForm);
        ForLoopAction loop = new ForLoopAction();
        loop.setRepeat("3");
        controller.setParameters(argsWith(loop));
        assertSame(loop, controller.action);
        // The simple form edits the same loop.
        assertSame(loop, repeatForm.setting);

        List<Integer> changes = new ArrayList<>();
        controller.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changes.add(propertyId);
            }
        });
        controller.setToggled(true);
        assertTrue(loop.isAdvanced());
        assertEquals("var i = 0", loop.getLoopInitialization());
        assertEquals("i < 3", loop.getLoopCondition());
        assertEquals("i = i + 1", loop.getLoopIncrement());
        assertTrue(changes.contains(7));
        assertTrue(changes.contains(156));

        // Back to simple and on to advanced again: the edited condition stays.
        loop.setLoopCondition("i < 10");
        controller.setToggled(false);
        assertFalse(loop.isAdvanced());
        controller.setToggled(true);
        assertEquals("i < 10", loop.getLoopCondition());

        // An unchanged mode announces nothing.
        changes.clear();
        controller.setToggled(true);
        assertTrue(changes.isEmpty());
    }

    @Test
    public void theDescriptionIsEditedAndOtherNodesAreIgnored() {
        ToggleController controller = new ToggleController(null, new BooleanSettingHolder());
        ForLoopAction loop = new ForLoopAction();
        controller.setParameters(argsWith(loop));
        controller.setPhone("Farm");
        assertEquals("Farm", loop.getDescription());
        assertEquals("Farm", controller.getPhone());

        controller.setParameters(argsWith(new WaitAction()));
        assertSame(loop, controller.action);
    }
}
