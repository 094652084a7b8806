package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.PlayerHeaderBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The binding runtime through the app's own bindings, adapters and layouts. */
@RunWith(RobolectricTestRunner.class)
public class ViewDataBindingTest {
    private static final int PLAYER_HEADER_LAYOUT = 2131493126;

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight_DarkActionBar);

    /** Binds the player header layout the way the mapper does for its tag. */
    private PlayerHeaderBinding bindPlayerHeader(View root) {
        Object[] bindings = ViewDataBinding.mapBindings(null, root, 5, null, PlayerHeaderBinding.sparseViewIds);
        PlayerHeaderBinding binding = new PlayerHeaderBinding(null, root, (ConstraintLayout) bindings[1]);
        binding.mDirtyFlags = -1L;
        root.setTag(null);
        binding.setRootTag(root);
        binding.invalidateAll();
        return binding;
    }

    private static void nextFrame() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void layoutViewsAreMappedAndTheBindingBindsOnTheNextFrame() {
        View root = LayoutInflater.from(context).inflate(PLAYER_HEADER_LAYOUT, null, false);
        assertEquals("layout/brxphgtvybcapjqajxodqhmv_0", root.getTag());

        Object[] views = ViewDataBinding.mapBindings(null, root, 5, null, PlayerHeaderBinding.sparseViewIds);
        assertSame(root, views[0]);
        assertTrue(views[1] instanceof ConstraintLayout);
        assertTrue(views[2] instanceof TextView);
        assertNotNull(views[3]);
        assertTrue(views[4] instanceof TextView);

        PlayerHeaderBinding binding = bindPlayerHeader(root);
        assertSame(binding, DataBindingUtil.getBinding(root));
        assertSame(binding, DataBindingUtil.getBinding(root));
        assertSame(root, binding.getRoot());
        assertTrue(binding.hasPendingBindings());

        nextFrame();
        assertFalse(binding.hasPendingBindings());
        // a row's item is variable 342; others are not this binding's
        assertTrue(binding.setVariable(342, new Object()));
        assertFalse(binding.setVariable(7, new Object()));
    }

    @Test
    public void observedPropertyChangeMarksTheBindingDirtyUntilItRebinds() {
        PlayerHeaderBinding binding = bindPlayerHeader(
                LayoutInflater.from(context).inflate(PLAYER_HEADER_LAYOUT, null, false));
        nextFrame();
        BaseObservable model = new BaseObservable();
        assertTrue(binding.W(0, model));
        assertFalse("the same observable is registered once", binding.updateRegistration(0, model));

        model.notifyPropertyChanged(12);
        assertFalse("the binding only reacts to a change of the whole model", binding.hasPendingBindings());
        model.notifyChange();
        assertTrue(binding.hasPendingBindings());
        nextFrame();
        assertFalse(binding.hasPendingBindings());

        binding.unbind();
        model.notifyChange();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void anObservableOfItsOwnReachesTheBindingToo() {
        PlayerHeaderBinding binding = bindPlayerHeader(
                LayoutInflater.from(context).inflate(PLAYER_HEADER_LAYOUT, null, false));
        nextFrame();
        PropertyChangeRegistry registry = new PropertyChangeRegistry();
        Observable model = new Observable() {
            @Override
            public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
                registry.add(callback);
            }

            @Override
            public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
                registry.remove(callback);
            }
        };
        binding.updateRegistration(0, model);
        registry.notifyChange(model, 0);
        assertTrue(binding.hasPendingBindings());
        nextFrame();

        binding.updateRegistration(0, null);
        registry.notifyChange(model, 0);
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void userInputIsWrittenBackThroughTheInverseListeners() {
        EditText edit = new EditText(context);
        StringBuilder written = new StringBuilder();
        TextViewBindingAdapter.setTextWatcher(edit, () -> written.append(TextViewBindingAdapter.getTextString(edit)).append(';'));
        edit.setText("abc");
        assertEquals("abc;", written.toString());

        // the model's value is set on the view only when it differs, so no echo comes back
        TextViewBindingAdapter.setText(edit, "abc");
        assertEquals("abc;", written.toString());

        // a new listener replaces the old one
        StringBuilder second = new StringBuilder();
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(edit, () -> second.append('x'));
        edit.setText("d");
        assertEquals("abc;", written.toString());
        assertEquals("x", second.toString());

        CheckBox check = new CheckBox(context);
        int[] changes = {0};
        CompoundButtonBindingAdapter.setListeners(check, () -> changes[0]++);
        check.setChecked(true);
        assertEquals(1, changes[0]);
        CompoundButtonBindingAdapter.setChecked(check, true);
        assertEquals("setting the state it has is no change", 1, changes[0]);
        CompoundButtonBindingAdapter.setChecked(check, false);
        assertEquals(2, changes[0]);
        assertFalse(check.isChecked());
    }

    @Test
    public void includedBindingRebindsThroughItsContainer() {
        PlayerHeaderBinding outer = bindPlayerHeader(
                LayoutInflater.from(context).inflate(PLAYER_HEADER_LAYOUT, null, false));
        PlayerHeaderBinding inner = bindPlayerHeader(
                LayoutInflater.from(context).inflate(PLAYER_HEADER_LAYOUT, null, false));
        nextFrame();
        inner.r = outer;
        BaseObservable model = new BaseObservable();
        inner.updateRegistration(0, model);
        model.notifyChange();
        assertTrue(inner.hasPendingBindings());
        // the container binds its included bindings itself (u()); its own pass comes first
        nextFrame();
        assertTrue(inner.hasPendingBindings());
        inner.u();
        assertFalse(inner.hasPendingBindings());
    }

    @Test
    public void liveDataChangesRebindOnceTheLifecycleOwnerHasStarted() {
        PlayerHeaderBinding binding = bindPlayerHeader(
                LayoutInflater.from(context).inflate(PLAYER_HEADER_LAYOUT, null, false));
        nextFrame();
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = LifecycleRegistry.createUnsafe(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        LifecycleRegistry lifecycle = (LifecycleRegistry) owner.getLifecycle();
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        MutableLiveData<String> title = new MutableLiveData<>("a");
        binding.V(0, title);
        // the owner comes after the registration, under the shrunk name
        binding.O(owner);
        assertSame(owner, binding.getLifecycleOwner());

        title.setValue("b");
        assertFalse("a stopped owner's LiveData does not deliver", binding.hasPendingBindings());
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        // the value that changed meanwhile arrives on start and is bound on the next frame
        assertTrue(binding.hasPendingBindings());
        nextFrame();
        assertFalse(binding.hasPendingBindings());
        title.setValue("c");
        assertTrue(binding.hasPendingBindings());
        nextFrame();
        assertFalse(binding.hasPendingBindings());

        binding.setLifecycleOwner(null);
        title.setValue("d");
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void mapBindingsFindsTaggedViewsIdsAndSkipsViewsOfOtherBindings() {
        LinearLayout root = new LinearLayout(context);
        root.setTag("layout/some_layout_0");
        TextView tagged = new TextView(context);
        tagged.setTag("binding_2");
        TextView withId = new TextView(context);
        withId.setId(2131297232);
        LinearLayout boundElsewhere = new LinearLayout(context);
        TextView insideOther = new TextView(context);
        insideOther.setTag("binding_3");
        boundElsewhere.addView(insideOther);
        root.addView(tagged);
        root.addView(withId);
        root.addView(boundElsewhere);
        PlayerHeaderBinding other = new PlayerHeaderBinding(null, boundElsewhere, null);
        other.setRootTag(boundElsewhere);

        SparseIntArray ids = new SparseIntArray();
        ids.put(2131297232, 1);
        Object[] views = ViewDataBinding.mapBindings(null, root, 4, null, ids);
        assertSame(root, views[0]);
        assertSame(withId, views[1]);
        assertSame(tagged, views[2]);
        assertNull(views[3]);
    }
}
