package app.viewmodel;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The screens get their view models from the factory through a ViewModelProvider. */
public class ViewModelFactoryTest {
    public static final class ListModel extends ViewModel {}

    public static final class OtherModel extends ViewModel {}

    @Test
    public void aScreenGetsTheRegisteredModelOncePerStore() {
        Map<Class<? extends ViewModel>, inject.ValueProvider<ViewModel>> providers = new HashMap<>();
        providers.put(ListModel.class, ListModel::new);
        ViewModelProvider provider = new ViewModelProvider(new ViewModelStore(), new ViewModelFactory(providers));
        ListModel first = provider.get(ListModel.class);
        assertSame(first, provider.get(ListModel.class));
    }

    @Test
    public void anUnregisteredModelFails() {
        ViewModelFactory factory = new ViewModelFactory(new HashMap<>());
        assertThrows(NullPointerException.class, () -> factory.create(OtherModel.class));
    }
}
