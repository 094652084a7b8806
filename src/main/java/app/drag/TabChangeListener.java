package app.drag;

import dialog.IndexCallback;

import com.google.android.material.tabs.TabLayout;

/**
 * Each time a tab is selected, passes the tab's position to listener.onIndexChanged.
 */
public final class TabChangeListener implements TabLayout.OnTabSelectedListener {
    public final IndexCallback listener;

    public TabChangeListener(IndexCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int index = tab.getPosition();
        this.listener.onIndexChanged(index);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // Only a newly selected tab is reported.
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // Selecting the current tab again changes no index.
    }
}
