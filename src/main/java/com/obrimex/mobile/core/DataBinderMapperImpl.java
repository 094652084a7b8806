package com.obrimex.mobile.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.RefreshBinding;

import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.EmptyStateView;

import databinding.ActionMenuItemBinding;
import databinding.ActionMenuBinding;
import databinding.ActionMenuFooterBinding;
import databinding.CardFooterBinding;
import databinding.FormBinding;
import databinding.FragmentAboutBinding;
import databinding.RecyclerviewBinding;
import databinding.ViewNumericUpDownBinding;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper of the core module: its binding layouts ({@code fragment_about}, {@code view_numericupdown},
 * {@code fragment_upload}, {@code recyclerview}, {@code action_menu_item}, {@code fragment_manage_follow}, and the
 * choice dialog's {@code action_menu}, {@code action_menu_footer}, {@code card_footer})
 * and their bindings in package {@code databinding}. A layout it does not own yields null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_FRAGMENTABOUT = 1;
    private static final int LAYOUT_VIEWNUMERICUPDOWN = 2;
    private static final int LAYOUT_FRAGMENTUPLOAD = 3;
    private static final int LAYOUT_RECYCLERVIEW = 4;
    private static final int LAYOUT_ACTIONMENUITEM = 5;
    private static final int LAYOUT_FRAGMENTMANAGEFOLLOW = 6;
    private static final int LAYOUT_ACTIONMENU = 7;
    private static final int LAYOUT_ACTIONMENUFOOTER = 8;
    private static final int LAYOUT_CARDFOOTER = 9;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_numericupdown, LAYOUT_VIEWNUMERICUPDOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload, LAYOUT_FRAGMENTUPLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview, LAYOUT_RECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_menu_item, LAYOUT_ACTIONMENUITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_follow, LAYOUT_FRAGMENTMANAGEFOLLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_menu, LAYOUT_ACTIONMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_menu_footer, LAYOUT_ACTIONMENUFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_footer, LAYOUT_CARDFOOTER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTABOUT:
                    if ("layout/fragment_about_0".equals(tag)) {
                        return new FragmentAboutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
                case LAYOUT_VIEWNUMERICUPDOWN:
                    if ("layout/view_numericupdown_0".equals(tag)) {
                        return new ViewNumericUpDownBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_numericupdown is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTUPLOAD:
                    if ("layout/fragment_upload_0".equals(tag)) {
                        return new FormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_upload is invalid. Received: " + tag);
                case LAYOUT_RECYCLERVIEW:
                    if ("layout/recyclerview_0".equals(tag)) {
                        return new RecyclerviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recyclerview is invalid. Received: " + tag);
                case LAYOUT_ACTIONMENUITEM:
                    if ("layout/action_menu_item_0".equals(tag)) {
                        return new ActionMenuItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for action_menu_item is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTMANAGEFOLLOW:
                    if ("layout/fragment_manage_follow_0".equals(tag)) {
                        // The followed users' list: the progress bar by its tag, the refresh layout and
                        // the list by the ids RefreshBinding names.
                        Object[] views = ViewDataBinding.mapBindings(component, view, 4, null, RefreshBinding.viewIndexes);
                        RefreshBinding binding = new RefreshBinding((DataBindingComponent) component, view, (CoordinatorLayout) views[0],
                                (ProgressBar) views[1], (EmptyStateView) views[3], (SwipeRefreshLayout) views[2]);
                        binding.R(view);
                        binding.D();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_manage_follow is invalid. Received: " + tag);
                case LAYOUT_ACTIONMENU:
                    if ("layout/action_menu_0".equals(tag)) {
                        return new ActionMenuBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for action_menu is invalid. Received: " + tag);
                case LAYOUT_ACTIONMENUFOOTER:
                    if ("layout/action_menu_footer_0".equals(tag)) {
                        return new ActionMenuFooterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for action_menu_footer is invalid. Received: " + tag);
                case LAYOUT_CARDFOOTER:
                    if ("layout/card_footer_0".equals(tag)) {
                        return new CardFooterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for card_footer is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // no layout of this module has a merge root
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /** The module's mapper depends on the adapters module's. */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(9);

        static {
            sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
            sKeys.put("layout/view_numericupdown_0", R.layout.view_numericupdown);
            sKeys.put("layout/fragment_upload_0", R.layout.fragment_upload);
            sKeys.put("layout/recyclerview_0", R.layout.recyclerview);
            sKeys.put("layout/action_menu_item_0", R.layout.action_menu_item);
            sKeys.put("layout/fragment_manage_follow_0", R.layout.fragment_manage_follow);
            sKeys.put("layout/action_menu_0", R.layout.action_menu);
            sKeys.put("layout/action_menu_footer_0", R.layout.action_menu_footer);
            sKeys.put("layout/card_footer_0", R.layout.card_footer);
        }
    }
}
