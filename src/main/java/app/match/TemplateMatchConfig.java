/*
 * Extends the scan settings with template and text matching options: score threshold, match
 * method, scale, text segment mode, whitelist and blacklist strings, case sensitivity, and blur,
 * kernel and binary preprocessing. Getters never return null, but only minScore and segmentMode
 * write their default back into the field; the rest return a default and leave the field null,
 * which Gson omits when serializing by default.
 */
package app.match;

import app.model7.TemplateMatchMethod;
import app.model7.TextSplitMode;
import app.util2.UiConstants;
import com.google.gson.annotations.SerializedName;

public final class TemplateMatchConfig extends ScanConfig {

    @SerializedName("MinScore")
    private String minScore;

    @SerializedName("TemplateMatchType")
    private TemplateMatchMethod templateMatchType;

    @SerializedName("Scale")
    private String scale;

    @SerializedName("SegmentMode")
    private TextSplitMode segmentMode;

    @SerializedName("Whitelist")
    private String whitelist;

    @SerializedName("Blacklist")
    private String blacklist;

    @SerializedName("CaseSensitive")
    private boolean caseSensitive;

    @SerializedName("Blur")
    private String blur;

    @SerializedName("Kernel")
    private String kernel;

    @SerializedName("Binary")
    private boolean binary;

    /** The blur radius; unset reads as "0", no blur. */
    public String getBlur() {
        return this.blur == null ? "0" : this.blur;
    }

    /** The blur kernel size; unset reads as "3". */
    public String getKernel() {
        return this.kernel == null ? "3" : this.kernel;
    }

    /** Whether text is read from a black and white copy. */
    public boolean isBinary() {
        return this.binary;
    }

    public String getBlacklist() {
        String value = this.blacklist;
        if (value == null) {
            value = "";
        }

        return value;
    }

    public String getMinScore() {
        // An unset score becomes "0.7" and is stored; ColorMatchConfig instead sets it from its
        // compare type.
        if (this.minScore == null) {
            this.minScore = String.valueOf(0.7d);
        }
        return this.minScore;
    }

    public String getScale() {
        String value = this.scale;
        if (value == null) {
            // String.valueOf(1d) yields "1.0"; this default is returned but not stored, unlike in
            // getMinScore.
            value = String.valueOf(1d);
        }
        return value;
    }

    public TextSplitMode getSegmentMode() {
        if (this.segmentMode == null) {
            // The default mode comes from UiConstants.DEFAULT_BREAK_TYPE and is stored on first
            // read.
            this.segmentMode = UiConstants.DEFAULT_BREAK_TYPE;
        }
        return this.segmentMode;
    }

    public TemplateMatchMethod getTemplateMatchType() {
        TemplateMatchMethod value = this.templateMatchType;
        if (value == null) {
            // An unset method reads as TM_CCOEFF without being stored; setTemplateMatchType
            // ignores null, so once set the method can be changed but not cleared.
            value = TemplateMatchMethod.TM_CCOEFF;
        }

        return value;
    }

    public String getWhitelist() {
        String value = this.whitelist;
        if (value == null) {
            value = "";
        }

        return value;
    }

    public boolean isCaseSensitive() {
        return this.caseSensitive;
    }

    public void setBlacklist(String str) {
        if (str == null) {
            return;
        }

        this.blacklist = str;
    }

    public void setCaseSensitive(boolean flag) {
        this.caseSensitive = flag;
    }

    /**
     * The score is kept as text and is not checked for range or format here.
     */
    public void setMinScore(String str) {
        if (str == null) {
            return;
        }

        this.minScore = str;
    }

    public void setScale(String str) {
        if (str == null) {
            return;
        }

        this.scale = str;
    }

    public void setSegmentMode(TextSplitMode mode) {
        if (mode == null) {
            return;
        }

        this.segmentMode = mode;
    }

    public void setTemplateMatchType(TemplateMatchMethod templateMatchType) {
        if (templateMatchType == null) {
            return;
        }

        this.templateMatchType = templateMatchType;
    }

    public void setWhitelist(String str) {
        if (str == null) {
            return;
        }

        this.whitelist = str;
    }
}
