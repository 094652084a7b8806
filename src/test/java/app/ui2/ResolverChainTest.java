package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obrimex.mobile.EMMApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.action.CallAction;
import app.action.FindImageAction;
import app.model8.AccountRecord;
import holder.ConfigBundle;

/** The upgrade stages the macro loader brings a loaded bundle through. */
@RunWith(RobolectricTestRunner.class)
public class ResolverChainTest {

    private static ConfigBundle bundleOf(AccountRecord header) {
        return new ConfigBundle(0, header, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    @Test
    public void aFormatZeroHeaderIsBroughtToFourWithItsFindImageCallbacksAsCalls() {
        ResolverChain chain = EMMApplication.instance.getAppComponent().macroLoaderProvider.get().dispatcher;
        AccountRecord header = new AccountRecord();
        FindImageAction find = new FindImageAction();
        find.setCallbackTrue("onFound");
        header.add(find);

        chain.resolve(bundleOf(header));
        assertEquals(4, header.getVersion());
        CallAction call = (CallAction) find.successGroup().getChildren().get(0);
        assertEquals("onFound", call.getCalleeId());
        assertEquals(2, call.getArguments().size());
        // A blank callback makes no call.
        assertTrue(find.failGroup().getChildren().isEmpty());

        // Brought up to date once: a second pass adds nothing.
        chain.resolve(bundleOf(header));
        assertEquals(1, find.successGroup().getChildren().size());
    }
}
