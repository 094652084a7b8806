package app.util2;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.settings.model.AliasSetting;
import app.settings.model.ItemList;
import app.settings.model.UserIdSetting;

@RunWith(RobolectricTestRunner.class)
public class NodeUtilsTest {

    static void call(AliasSetting from, AliasSetting to) {
        ItemList group = ItemList.create();
        UserIdSetting call = UserIdSetting.create();
        call.setUserId(to.getId());
        group.add(call);
        from.getActions().add(group);
    }

    /** A function that calls a helper twice is no loop; two functions calling each other are. */
    @Test
    public void aHelperCalledTwiceIsNotCyclicButMutualCallsAre() {
        AliasSetting main = AliasSetting.create("Main");
        AliasSetting helper = AliasSetting.create("Helper");
        call(main, helper);
        call(main, helper);
        AliasSetting ping = AliasSetting.create("Ping");
        AliasSetting pong = AliasSetting.create("Pong");
        call(ping, pong);
        call(pong, ping);

        HashSet cyclic = NodeUtils.findCyclicNodes(Arrays.asList(main, helper, ping, pong));
        assertEquals(new HashSet<>(Arrays.asList(ping.getId(), pong.getId())), cyclic);
    }
}
