/*
 * Holds loop count, loop interval, randomize value, debug flag, an ad flag set and a selected
 * variant, mapped to JSON by Gson. createDefault gives a single loop with everything else off,
 * while the no-arg constructor leaves loop at 0. The ad flag set is created lazily on first read;
 * the selected variant has no default and may be null.
 */
package app.ads;

import app.data2.FlagSet;
import app.match.NameListBuilder;

import com.google.gson.annotations.SerializedName;

public final class PlaybackSettings {

    @SerializedName("Loop")
    private int loop;
    @SerializedName("LoopInterval")
    private int loopInterval;
    @SerializedName("Randomize")
    private int randomize;
    @SerializedName("ad")
    private FlagSet adConfig;
    @SerializedName("Debug")
    private boolean debug;
    @SerializedName("SelectedVariant")
    private NameListBuilder selectedVariant;

    /**
     * Gson can use this constructor, so fields absent from the JSON keep Java defaults: loop 0,
     * not the 1 that createDefault sets.
     */
    public PlaybackSettings() {
    }

    public PlaybackSettings(int loop, int loopInterval, int randomize, boolean debug) {
        this.loop = loop;
        this.loopInterval = loopInterval;
        this.randomize = randomize;
        this.debug = debug;
    }

    /**
     * Loop 1, interval 0, randomize 0, debug off.
     */
    public static PlaybackSettings createDefault() {
        return new PlaybackSettings(1, 0, 0, false);
    }

    /**
     * When the flag set is missing, FlagSet.of(0) is stored on first call, so later calls return
     * that same instance and changes made to it persist.
     */
    public FlagSet getAdConfig() {
        if (adConfig == null)
            adConfig = FlagSet.of(0);
        return adConfig;
    }

    public int getLoop() {
        return loop;
    }

    public int getLoopInterval() {
        return loopInterval;
    }

    public int getRandomize() {
        return randomize;
    }

    /**
     * Unlike getAdConfig, this creates no default and returns null until a variant is set or read
     * from JSON.
     */
    public NameListBuilder getSelectedVariant() {
        return selectedVariant;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * The equality checks in these setters only skip a write that would not change the value; the
     * result is the same as a plain assignment.
     */
    public void setDebug(boolean debug) {
        if (this.debug == debug) return;
        this.debug = debug;
    }

    public void setLoop(int loop) {
        if (this.loop == loop) return;
        this.loop = loop;
    }

    public void setLoopInterval(int loopInterval) {
        if (this.loopInterval == loopInterval) return;
        this.loopInterval = loopInterval;
    }

    public void setRandomize(int randomize) {
        if (this.randomize == randomize) return;
        this.randomize = randomize;
    }

    public void setSelectedVariant(NameListBuilder selectedVariant) {
        this.selectedVariant = selectedVariant;
    }
}
