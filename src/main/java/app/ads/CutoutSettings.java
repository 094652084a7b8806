package app.ads;

import app.common.Mergeable;
import app.model7.DisplayMode;

import com.google.gson.annotations.SerializedName;

/**
 * Each getter substitutes a default for null: REAL for the adjust mode and an empty string for the
 * cutout.
 */
public final class CutoutSettings implements Mergeable<CutoutSettings> {
    @SerializedName("MaCutot")
    private String cutout;
    @SerializedName("AdjMode")
    private DisplayMode adjustMode;
    @SerializedName("CutotAdj")
    private boolean cutoutAdjust;

    public DisplayMode getAdjustMode() {
        return adjustMode == null ? DisplayMode.REAL : adjustMode;
    }

    public String getCutout() {
        return cutout == null ? "" : cutout;
    }

    public boolean isCutoutAdjust() {
        return cutoutAdjust;
    }

    @Override
    public void copyFrom(CutoutSettings with) {
        if (with == null) return;
        // copyFrom copies the getters' values, not the raw fields. A null adjust mode in with
        // therefore overwrites this one with REAL, and a null cutout overwrites this one with an
        // empty string.
        setAdjustMode(with.getAdjustMode());
        setCutout(with.getCutout());
        // cutoutAdjust is always copied, even when it is false.
        setCutoutAdjust(with.isCutoutAdjust());
    }

    public void setAdjustMode(DisplayMode adjustMode) {
        // Null is ignored, so a stored mode can only be replaced, never cleared.
        if (adjustMode == null) return;
        this.adjustMode = adjustMode;
    }

    public void setCutoutAdjust(boolean cutoutAdjust) {
        this.cutoutAdjust = cutoutAdjust;
    }

    public void setCutout(String cutout) {
        // Null is ignored, so clearing needs an empty string.
        if (cutout == null) return;
        this.cutout = cutout;
    }
}
