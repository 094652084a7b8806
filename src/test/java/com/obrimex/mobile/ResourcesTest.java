package com.obrimex.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight_DarkActionBar);

    @Test
    public void numberedResourcesKeepTheTypeTheCodeUsesThemAs() {
        Resources res = context.getResources();
        // attrs and the one animation change places after aapt (build/typeswap.py).
        assertEquals("attr", res.getResourceTypeName(2130969397));
        assertEquals("anim", res.getResourceTypeName(2130772018));
        assertNotNull(AnimationUtils.loadAnimation(context, 2130772018));
        assertEquals("layout", res.getResourceTypeName(2131492927));
        assertEquals("id", res.getResourceTypeName(2131298038));
        assertEquals("drawable", res.getResourceTypeName(2131230840));
        assertNotNull(context.getDrawable(2131230840));
        assertEquals("style", res.getResourceTypeName(2132017446));
        assertEquals(3, res.getStringArray(2130903045).length);
        assertEquals("menu", res.getResourceTypeName(2131623947));
        assertEquals("xml", res.getResourceTypeName(2132148227));
        // A string the code formats with two arguments takes both.
        String text = String.format(res.getString(R.string.runtime_conversion_outofrange), 0, 9);
        assertTrue(text, text.contains("0") && text.contains("9"));
    }

    @Test
    public void aBindingLayoutInflatesWithItsTagsAtItsNumber() {
        View root = LayoutInflater.from(context).inflate(2131492927, null, false);
        assertEquals("layout/mkblqdrdpvfha_0", root.getTag());
        // Each text field sits in its layout, so the layout finds its edit text.
        TextInputLayout first = root.findViewWithTag("binding_1");
        TextInputLayout second = root.findViewWithTag("binding_3");
        assertEquals(root.findViewWithTag("binding_2"), first.getEditText());
        assertEquals(root.findViewWithTag("binding_4"), second.getEditText());
    }

    @Test
    public void anIncludedLayoutSitsUnderItsParentWithItsOwnRootTag() {
        // The card row includes two merge layouts under its slot 1.
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(2131492907, null, false);
        ViewGroup parent = root.findViewWithTag("binding_1");
        assertEquals(parent, root.findViewWithTag("layout/wsxckoctixqaddcytegnwtenasgwpwdytdc_0").getParent());
        assertEquals(parent, root.findViewWithTag("layout/cboegciodsteatvtsvltw_0").getParent());
    }

    @Test
    public void theNavigationGraphHoldsTheActionsTheCodeNavigatesBy() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavigatorProvider provider = new NavigatorProvider();
        provider.addNavigator(new NavGraphNavigator(provider));
        provider.addNavigator(new FragmentNavigator(activity, activity.getSupportFragmentManager(), 1));
        provider.addNavigator(new DialogFragmentNavigator(activity, activity.getSupportFragmentManager()));
        NavGraph graph = new NavInflater(activity, provider).inflate(R.xml.nav_graph);
        assertEquals(R.id.macro_list_fragment, graph.getStartDestinationId());
        // Global actions, by the numbers of nav/actions and the menus.
        for (int id : new int[] {2131296425, 2131296427, 2131296434, 2131296451, 2131296453, 2131296454,
                2131296455, 2131296422, 2131296428, 2131296435, 2131296437, 2131296433}) {
            assertNotNull(Integer.toHexString(id), graph.getAction(id));
        }
        // Actions that start at one screen.
        assertNotNull(graph.findNode(2131297469).getAction(2131296450));
        assertNotNull(graph.findNode(2131296612).getAction(2131296417));
        assertNotNull(graph.findNode(2131297777).getAction(2131296443));
        assertNotNull(graph.findNode(R.id.forumFragment).getAction(R.id.action_forumFragment_to_forumDetailFragment));
        assertEquals(2131296906, graph.findNode(R.id.forumFragment)
                .getAction(R.id.action_forumFragment_to_forumDetailFragment).getDestinationId());
    }
}
