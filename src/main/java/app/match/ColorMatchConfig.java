/*
 * Describes a color comparison and turns it into a TemplateMatchConfig. toTemplateConfig copies
 * timeout and scanrate from a given config, then picks the match method from the alpha flag and
 * the minimum score from the compare type.
 */
package app.match;

import app.model7.MatchType;
import app.model7.TemplateMatchMethod;
import com.google.gson.annotations.SerializedName;

public final class ColorMatchConfig {

    @SerializedName("ColorCompare")
    private MatchType colorCompare;

    @SerializedName("CompareAlpha")
    private boolean compareAlpha;

    @SerializedName("CustomDelta")
    private String customDelta = "2";

    /**
     * scanConfig must be non-null; its getters supply defaults, so an unset timeout arrives as "0"
     * and an unset scanrate as "3.0".
     */
    public TemplateMatchConfig toTemplateConfig(TemplateMatchConfig scanConfig) {
        TemplateMatchConfig config = new TemplateMatchConfig();
        config.setTimeout(scanConfig.getTimeout());
        config.setScanrate(scanConfig.getScanrate());
        // Without alpha comparison the method stays unset, so the result reports TM_CCOEFF from
        // its getter.
        if (isCompareAlpha()) {
            config.setTemplateMatchType(TemplateMatchMethod.TM_CCORR);
        }

        // An unset compare type reads as SAME. getVal 0 gives min score "10", 1 gives "0" and 2
        // uses the custom delta (default "2"); any other value leaves min score unset, so it later
        // reads as "0.7".
        switch (getColorCompare().getVal()) {
            case 0: {
                config.setMinScore(Integer.toString(10));
                break;
            }
            case 1: {
                config.setMinScore("0");
                break;
            }
            case 2: {
                config.setMinScore(getCustomDelta());
                break;
            }
        }
        return config;
    }

    public MatchType getColorCompare() {
        if (this.colorCompare == null) {
            this.colorCompare = MatchType.SAME;
        }

        return this.colorCompare;
    }

    public String getCustomDelta() {
        String value = this.customDelta;
        if (value == null) {
            value = "";
        }

        return value;
    }

    public boolean isCompareAlpha() {
        return this.compareAlpha;
    }


    public void setColorCompare(MatchType colorMatchType) {
        if (colorMatchType == null) {
            return;
        }

        this.colorCompare = colorMatchType;
    }

    public void setCompareAlpha(boolean flag) {
        this.compareAlpha = flag;
    }

    public void setCustomDelta(String customDelta) {
        if (customDelta == null) {
            return;
        }

        this.customDelta = customDelta;
    }
}
