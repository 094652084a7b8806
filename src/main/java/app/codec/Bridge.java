package app.codec;

import app.ads.ActionList;
import app.ads.PlaybackSettings;
import app.match.NameListBuilder;
import app.match.NamedDimension;

import arrays.ArrayBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Joins a macro's flavors (first: each flavor a name under a dimension) to the playback settings
 * (second) that select one variant: one flavor of every dimension.
 */
public final class Bridge {
    public Object first;
    public Object second;

    /**
     * Every variant the flavors allow: the flavors grouped by dimension, in the order the
     * dimensions first appear, and one flavor taken from each group.
     */
    public final ArrayBuilder<List<NamedDimension>> groupByKey() {
        Map<String, List<NamedDimension>> groups = new LinkedHashMap<>();
        if (first != null) {
            for (NamedDimension flavor : ((ActionList) first).getFlavors()) {
                if (flavor == null) {
                    continue;
                }
                List<NamedDimension> group = groups.get(flavor.getDimension());
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(flavor.getDimension(), group);
                }
                group.add(flavor);
            }
        }
        List<List<NamedDimension>> variants = new ArrayList<>();
        if (!groups.isEmpty()) {
            variants.add(new ArrayList<>());
            for (List<NamedDimension> group : groups.values()) {
                List<List<NamedDimension>> next = new ArrayList<>();
                for (List<NamedDimension> variant : variants) {
                    for (NamedDimension flavor : group) {
                        List<NamedDimension> longer = new ArrayList<>(variant);
                        longer.add(flavor);
                        next.add(longer);
                    }
                }
                variants = next;
            }
        }
        ArrayBuilder<List<NamedDimension>> result = new ArrayBuilder<>(variants.size());
        for (List<NamedDimension> variant : variants) {
            result.add(variant);
        }
        return result;
    }

    /**
     * Keeps the selected variant when the flavors still allow it; otherwise selects the first
     * variant they allow, or none when there are no flavors.
     */
    public final void refreshSelection() {
        PlaybackSettings playback = (PlaybackSettings) second;
        if (playback == null) {
            return;
        }
        ArrayBuilder<List<NamedDimension>> variants = groupByKey();
        NameListBuilder selected = playback.getSelectedVariant();
        for (int i = 0; selected != null && i < variants.size; i++) {
            List<NamedDimension> variant = variants.get(i);
            boolean same = variant.size() == selected.getFlavors().size();
            for (NamedDimension flavor : variant) {
                same = same && selected.containsFlavor(flavor);
            }
            if (same) {
                return;
            }
        }
        playback.setSelectedVariant(variants.size > 0 ? NameListBuilder.create().withNames(variants.get(0)) : null);
    }
}
