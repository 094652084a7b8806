package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.ads.ActionList;
import app.ads.PlaybackSettings;
import app.match.NameListBuilder;
import app.match.NamedDimension;

import java.util.Arrays;

import org.junit.Test;

public class BridgeTest {

    static Bridge bridge(PlaybackSettings playback, String... nameDimension) {
        ActionList flavors = ActionList.create();
        for (int i = 0; i < nameDimension.length; i += 2) {
            flavors.putFlavor(nameDimension[i], nameDimension[i + 1]);
        }
        Bridge bridge = new Bridge();
        bridge.first = flavors;
        bridge.second = playback;
        return bridge;
    }

    @Test
    public void variantsTakeOneFlavorOfEveryDimension() {
        Bridge bridge = bridge(null, "free", "tier", "paid", "tier", "en", "lang", "de", "lang");
        arrays.ArrayBuilder variants = bridge.groupByKey();
        assertEquals(4, variants.size);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < variants.size; i++) {
            names.append(NameListBuilder.create().withNames(variants.get(i))).append(' ');
        }
        assertEquals("enfree defree enpaid depaid ", names.toString());
    }

    @Test
    public void aSelectionTheFlavorsAllowStays() {
        PlaybackSettings playback = PlaybackSettings.createDefault();
        playback.setSelectedVariant(NameListBuilder.create().withNames(Arrays.asList(NamedDimension.of("paid", "tier"), NamedDimension.of("de", "lang"))));
        bridge(playback, "free", "tier", "paid", "tier", "en", "lang", "de", "lang").refreshSelection();
        assertEquals("depaid", playback.getSelectedVariant().toString());
    }

    @Test
    public void aStaleSelectionFallsBackToTheFirstVariantOrNone() {
        PlaybackSettings playback = PlaybackSettings.createDefault();
        playback.setSelectedVariant(NameListBuilder.create().withNames(Arrays.asList(NamedDimension.of("gone", "tier"))));
        bridge(playback, "free", "tier", "paid", "tier").refreshSelection();
        assertEquals("free", playback.getSelectedVariant().toString());

        bridge(playback).refreshSelection();
        assertNull(playback.getSelectedVariant());
    }
}
