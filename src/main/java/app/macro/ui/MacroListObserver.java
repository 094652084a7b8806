/*
 * On each new list of ItemViewModel, attaches three event observers to every item, then swaps the
 * list into the adapter and redraws it. When the list has grown it scrolls to the last row. Each
 * observer is bound to the fragment's view lifecycle owner.
 */
package app.macro.ui;

import androidx.lifecycle.Observer;
import app.presenter.ItemViewModel;
import app.ui.adapter.KindListAdapter;
import app.ui.binding.BaseFabBinding;
import com.obrimex.mobile.fragment.MacroListFragment;

import java.util.Iterator;
import java.util.List;

public final class MacroListObserver implements Observer {
    public final MacroListFragment listFragment;
    public final KindListAdapter adapter;
    public final BaseFabBinding binding;

    public MacroListObserver(MacroListFragment fragment, KindListAdapter adapter, BaseFabBinding fabBindingBase) {
        this.listFragment = fragment;
        this.adapter = adapter;
        this.binding = fabBindingBase;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        MacroListFragment fragment = this.listFragment;
        fragment.getClass();
        if (list.size() > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ItemViewModel item = (ItemViewModel) it.next();
                // Each item's primary, secondary and detail events get their own observer, and the
                // detail one is MacroListEventObserver kind 1.
                item.primaryEvent.observe(fragment.getViewLifecycleOwner(), new ResultObserver(6, fragment));
                item.secondaryEvent.observe(fragment.getViewLifecycleOwner(), new FragmentEventObserver(7, fragment));
                item.detailEvent.observe(fragment.getViewLifecycleOwner(), new MacroListEventObserver(fragment, 1));
            }
        }
        KindListAdapter fastAdapter = this.adapter;
        // The count is read before the swap. The view scrolls only if the old count was nonzero
        // and smaller than the new one: 3 to 5 scrolls to position 4, while a first load of 0 to 5
        // and a shrink of 5 to 3 do not scroll.
        int previousCount = fastAdapter.getItemCount();
        fastAdapter.items = list;
        fastAdapter.notifyDataSetChanged();
        if (previousCount > 0 && previousCount < list.size()) {
            this.binding.stateView.smoothScrollToPosition(list.size() - 1);
        }
    }
}
