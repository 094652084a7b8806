package app.drag;

import dialog.IndexCallback;

import com.google.android.material.tabs.TabLayout;

/**
 * Each time a is called, passes the tab's d value to listener.onIndexChanged.
 */
public final class TabChangeListener implements TabLayout.d_2 {
    public final IndexCallback listener;

    public TabChangeListener(IndexCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void a(TabLayout.f_2 tab) {
        int index = tab.d;
        this.listener.onIndexChanged(index);
    }
}
