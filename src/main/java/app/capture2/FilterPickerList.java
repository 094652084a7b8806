/*
 * Menu presenter that lists the variants of the current selection and applies the one the user
 * picks. filterItems first defers to the base presenter. If a selection exists, it loads the
 * selection's action list and playback settings into the Bridge and builds one LabelItem per
 * group, each tagged with its NameListBuilder. onItemEvent stores the picked builder as the
 * selected variant. refreshSelection then re-syncs the Bridge and sets the title, and any detail
 * view is refreshed.
 */
package app.capture2;

import android.widget.ArrayAdapter;

import app.ads.ActionList;
import app.ads.PlaybackSettings;
import app.attributes.LabelItem;
import app.badge.SettingsHolder;
import app.capture.listener.ColorController;
import app.codec.Bridge;
import app.match.NameListBuilder;
import app.player.MenuPresenter;

import arrays.ArrayBuilder;

import filters.FilterDetail;

import java.util.ArrayList;
import java.util.List;

public final class FilterPickerList extends MenuPresenter {
    public FilterDetail detailView;
    public final Bridge pickerView;
    public SettingsHolder selection;

    public FilterPickerList(ColorController colorController, Bridge bridge) {
        super(colorController);
        this.pickerView = bridge;
    }

    @Override // app.player.MenuPresenter
    public final boolean filterItems(ColorController colorController, List list, ArrayAdapter arrayAdapter) {
        List arrayList;
        // A true result from the base presenter is returned at once, and the list is left as it
        // is.
        boolean filterItems = super.filterItems(colorController, list, arrayAdapter);
        if (filterItems) {
            return filterItems;
        }
        SettingsHolder settingsHolder = this.selection;
        if (settingsHolder == null) {
            // Without a selection, nothing is set on the controller and false is returned.
            return false;
        }
        ActionList actionList = settingsHolder.rippleSpec;
        PlaybackSettings playbackSettings = settingsHolder.indicatorSpec;
        Bridge bridge = this.pickerView;
        // Both Bridge fields are updated before the null check, so a null action list also
        // replaces what the Bridge held.
        bridge.first = actionList;
        bridge.second = playbackSettings;
        if (actionList == null) {
            // A null action list produces an empty list, which clears the controller's items.
            arrayList = new ArrayList();
        } else {
            arrayList = new ArrayList();
            ArrayBuilder groupByKey = bridge.groupByKey();
            for (int i = 0; i < groupByKey.size; i++) {
                NameListBuilder withNames = NameListBuilder.create().withNames(groupByKey.get(i));
                String nameListBuilder = withNames.toString();
                // Key and text are the same string. The builder stored in tag is what onItemEvent
                // later applies.
                LabelItem labelItem = new LabelItem(nameListBuilder, nameListBuilder);
                labelItem.tag = withNames;
                arrayList.add(labelItem);
            }
        }
        colorController.setItems(arrayList);
        return false;
    }

    @Override // app.player.MenuPresenter
    public final void reset() {
        super.reset();
        this.detailView = null;
    }

    @Override // app.player.MenuPresenter
    public final void onItemEvent(int i, Object obj) {
        super.onItemEvent(i, obj);
        // Only a LabelItem tagged with a NameListBuilder is acted on, and only when both specs of
        // the selection are present. Other events stop after the base handling.
        if (this.selection != null && (obj instanceof LabelItem)) {
            Object obj2 = ((LabelItem) obj).tag;
            if (obj2 instanceof NameListBuilder) {
                SettingsHolder settingsHolder = this.selection;
                ActionList actionList = settingsHolder.rippleSpec;
                PlaybackSettings playbackSettings = settingsHolder.indicatorSpec;
                if (actionList != null && playbackSettings != null) {
                    playbackSettings.setSelectedVariant((NameListBuilder) obj2);
                    refreshSelection();
                    FilterDetail filterDetail = this.detailView;
                    if (filterDetail != null) {
                        filterDetail.view.refresh();
                    }
                }
            }
        }
    }

    /**
     * Requires selection to be set, because it is dereferenced without a check. In this class it
     * is called only after that check.
     */
    public final void refreshSelection() {
        SettingsHolder settingsHolder = this.selection;
        ActionList actionList = settingsHolder.rippleSpec;
        PlaybackSettings playbackSettings = settingsHolder.indicatorSpec;
        if (actionList != null && playbackSettings != null) {
            Bridge bridge = this.pickerView;
            bridge.first = actionList;
            bridge.second = playbackSettings;
            bridge.refreshSelection();
            NameListBuilder selectedVariant = playbackSettings.getSelectedVariant();
            // The title follows the selected variant's text, or is cleared when no variant is
            // selected.
            if (selectedVariant != null) {
                setTitle(selectedVariant.toString());
            } else {
                setTitle(null);
            }
        }
    }
}
