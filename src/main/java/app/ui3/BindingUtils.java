package app.ui3;

import app.detail.ItemClickListener;
import app.model3.RowItem;
import app.photo.CounterView;
import app.photo.ItemRecyclerView;
import app.photo.LoadingButton;
import app.photo.SelectableRecyclerView2;
import com.obrimex.mobile.customview.SliderView;
import app.player.AutoOffPresenter;
import app.ui.adapter.ItemAdapterBase;
import app.util.AppUtils;
import holder.MenuItem2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that push data into chips, images, counters, sliders, pickers, recycler adapters,
 * buttons, tabs and spinners. Most of them skip the update when the new value equals the current
 * one or when the input is null, so repeated calls with unchanged data leave the view alone.
 */
public final class BindingUtils {

    /**
     * Reuses existing chips by position, creates the missing ones and removes the surplus. With 3
     * chips and 5 items, 3 are updated and 2 added; with 5 chips and 2 items, the last 3 are
     * removed. A null list leaves the group unchanged.
     */
    public static void setChips(ChipGroup chipGroup, ArrayList arrayList) {
        MenuItem2 item = null;
        if (arrayList == null) {
            return;
        }
        int childCount = chipGroup.getChildCount();
        for (int i = 0; i < arrayList.size(); i++) {
            Chip chip;
            item = (MenuItem2) arrayList.get(i);
            if (i < childCount) {
                chip = (Chip) chipGroup.getChildAt(i);
            } else {
                chip = new Chip(chipGroup.getContext(), null);
            }
            chip.setText(item.name);
            chip.setChipBackgroundColorResource(item.order);
            chip.setTextColor(-1);
            if (item.checked) {
                chip.setCloseIconVisible(true);
                chip.setCloseIconTint(ColorStateList.valueOf(-1));
            }
            // A click listener and a close-icon listener are set only when the item provides them.
            ItemClickListener clickListener = item.payload;
            if (clickListener != null) {
                chip.setOnClickListener(clickListener);
            }
            View.OnClickListener listener = item.clickListener;
            if (listener != null) {
                chip.setOnCloseIconClickListener(listener);
            }
            chip.setTag(item.label);
            // New chips are added to the group only after they have been configured.
            if (i >= childCount) {
                chipGroup.addView(chip);
            }
        }
        int newChildCount = chipGroup.getChildCount();
        if (newChildCount > arrayList.size()) {
            chipGroup.removeViews(arrayList.size(), newChildCount - arrayList.size());
        }
    }

    /**
     * A null url shows a fixed drawable; otherwise Glide loads the url into the view with a
     * progress drawable as the placeholder.
     */
    public static void loadImage(ImageView imageView, String str) {
        if (str == null) {
            imageView.setImageResource(2131230921);
            return;
        }
        com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(imageView).load(str);
        Context context = imageView.getContext();
        request.placeholder(AppUtils.createProgressDrawable(context, androidx.core.content.ContextCompat.getColor(context, 2131099714))).into(imageView);
    }

    /**
     * The counter is set only when its value differs from the requested one.
     */
    public static void setIndex(CounterView counterView, int i) {
        if (counterView.value == i) {
            return;
        }
        counterView.setValue(i);
    }

    /** The same for a slider: an unchanged value is not set again. */
    public static void setIndex(SliderView sliderView, int i) {
        if (sliderView.getValue() == i) {
            return;
        }
        sliderView.setValue(i);
    }

    /**
     * Stores the list on the view, refreshes an ItemAdapterBase adapter with it, and then brings
     * the single selection in line. With no selected entries, it clears the selected item and sets
     * the index to -1; otherwise the first selected entry becomes the item and its position in the
     * new list becomes the index. A null list changes nothing.
     */
    public static void setPickerItems(SelectableRecyclerView2 selectableRecyclerView, List<RowItem> list) {
        if (list == null) {
            return;
        }

        selectableRecyclerView.items = list;

        if (selectableRecyclerView.getAdapter() != null && selectableRecyclerView.getAdapter() instanceof ItemAdapterBase) {
            ItemAdapterBase itemAdapterBase = (ItemAdapterBase)  selectableRecyclerView.getAdapter();
            itemAdapterBase.items = (List) selectableRecyclerView.items;
            itemAdapterBase.notifyDataSetChanged();
        }

        if (selectableRecyclerView.getSelectedCount() == 0) {
            if (selectableRecyclerView.selectedItem != null) {
                selectableRecyclerView.setSelectedItem( (RowItem) null);
                selectableRecyclerView.setSelectedIndex(-1);
            }

        } else {
            // indexOf gives -1 when the selected entry is not in the new list.
            int index = selectableRecyclerView.items.indexOf(selectableRecyclerView.selectedList.get(0));
            selectableRecyclerView.setSelectedItem((RowItem)  selectableRecyclerView.selectedList.get(0));
            selectableRecyclerView.setSelectedIndex(index);
        }
    }

    /**
     * Same as setPickerItems, but without the selection step.
     */
    public static void setPickerItemsSimple(ItemRecyclerView itemRecyclerView, List<RowItem> list) {
        if (list == null) {
            return;
        }
        itemRecyclerView.items = list;
        if (itemRecyclerView.getAdapter() == null || !(itemRecyclerView.getAdapter() instanceof ItemAdapterBase)) {
            return;
        }
        ItemAdapterBase itemAdapterBase = (ItemAdapterBase) itemRecyclerView.getAdapter();
        itemAdapterBase.items = (List) itemRecyclerView.items;
        itemAdapterBase.notifyDataSetChanged();
    }

    /**
     * Replaces the adapter's list and redraws it in full; a recycler without an adapter is left
     * alone, and the list is passed on even when it is null.
     */
    public static void setAdapterData(RecyclerView recyclerView, ArrayList arrayList) {
        ItemAdapterBase adapterBase = (ItemAdapterBase) recyclerView.getAdapter();
        if (adapterBase == null) {
            return;
        }

        // Set adapter list
        adapterBase.items = arrayList;

        // Notify that all data changed
        adapterBase.notifyDataSetChanged();
    }

    /**
     * The loading state is applied only when it changes.
     */
    public static void setCheckedState(LoadingButton loadingButton, boolean checked) {
        if (loadingButton.loading == checked) {
            return;
        }
        if (loadingButton.loading != checked) {
            loadingButton.loading = checked;
            loadingButton.applyLoadingState();
        }
    }

    /**
     * A position with no tab does nothing, and a tab not attached to a layout throws. select is
     * called only when that tab is not already the selected one.
     */
    public static void selectTab(TabLayout tabLayout, int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {

            TabLayout tabLayout2 = tab.parent;
            if (tabLayout2 == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }

            int selectedTabPosition = tabLayout2.getSelectedTabPosition();
            if (selectedTabPosition == -1 || selectedTabPosition != tab.getPosition()) {
                tab.select();
            }
        }
    }


    /**
     * An adapter is built only the first time and only from a non-null array; later calls keep the
     * existing adapter.
     */
    public static void initSpinner(AppCompatSpinner appCompatSpinner, String[] strArr) {
        if (appCompatSpinner.getAdapter() == null && strArr != null) {
            appCompatSpinner.setAdapter(new ArrayAdapter(appCompatSpinner.getContext(), android.R.layout.simple_spinner_dropdown_item, strArr));
        }
    }

    /**
     * An existing adapter is treated as an ArrayAdapter and refilled in place; otherwise a new one
     * is created from the list.
     */
    public static void setSpinnerItems(AppCompatSpinner appCompatSpinner, ArrayList arrayList) {
        if (appCompatSpinner.getAdapter() != null) {
            ((ArrayAdapter) appCompatSpinner.getAdapter()).clear();
            ((ArrayAdapter) appCompatSpinner.getAdapter()).addAll(arrayList);
            ((ArrayAdapter) appCompatSpinner.getAdapter()).notifyDataSetChanged();
            return;
        }
        appCompatSpinner.setAdapter(new ArrayAdapter(appCompatSpinner.getContext(), android.R.layout.simple_spinner_dropdown_item, arrayList));
    }
}
