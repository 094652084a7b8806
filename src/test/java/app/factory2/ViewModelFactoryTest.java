package app.factory2;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import com.obrimex.mobile.EMMApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewModelFactoryTest {

    @Test
    public void aScreenKeepsItsViewModelWhileAnotherScreenGetsItsOwn() {
        List<Object> built = new ArrayList<>();
        // Any class stands for a view model here; the graph's factory for it builds a new one each call.
        EMMApplication.instance.getScreenComponent().viewModelFactories.put(StringBuilder.class, context -> {
            StringBuilder model = new StringBuilder();
            built.add(model);
            return model;
        });
        Object screen = new Object();
        StringBuilder first = new ViewModelFactory(0).create(screen, StringBuilder.class);
        assertSame(first, new ViewModelFactory().genericFun(screen, StringBuilder.class));
        assertNotSame(first, new ViewModelFactory(0).create(new Object(), StringBuilder.class));
        assertSame(2, built.size());
    }

    @Test
    public void aViewModelWithoutAFactoryInTheGraphFails() {
        assertThrows(IllegalArgumentException.class, () -> new ViewModelFactory(0).create(new Object(), Thread.class));
    }
}
