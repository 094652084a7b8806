/*
 * Carries a macro's identity, owning app, version, original coordinates, comparison width, format,
 * extra text and two feature flags as a Gson-mapped record with plain getters and setters. No
 * setter validates its input, so strings may be null. Numbers and flags missing from the JSON stay
 * at 0 or false. withNameSuffix is the only method that derives a field from its old value.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

public final class MacroData {
    @SerializedName("MacroId")
    private int macroId;
    @SerializedName("MacroName")
    private String name;
    @SerializedName("AppId")
    private String appId;
    @SerializedName("AppName")
    private String appName;
    @SerializedName("Version")
    private String version;
    /**
     * The JSON keys must match stored data character for character; if this key were renamed,
     * older JSON would leave the field at its default of 0.
     */
    @SerializedName("versionCode")
    private int versionCode;
    @SerializedName("OriginalX")
    private int originalX;
    @SerializedName("OriginalY")
    private int originalY;
    @SerializedName("CompareWidth")
    private int compareWidth;
    @SerializedName("format")
    private int format;
    @SerializedName("kok")
    private String extra;
    @SerializedName("HasImageDetection")
    private boolean hasImageDetection;
    /**
     * Read by Gson under this exact key; when the key is absent the flag stays false.
     */
    @SerializedName("HasTextRegcognition")
    private boolean hasTextRecognition;
    @SerializedName("RelativePath")
    private String relativePath;

    /**
     * Mutates the name in place and returns this for chaining; with name "Foo" and suffix "v2" the
     * name becomes "Foo (v2)". If either value is null, nothing changes, and a second call appends
     * a second suffix.
     */
    public MacroData withNameSuffix(String suffix) {
        if (suffix != null && name != null)
            name += " (" + suffix + ")";
        return this;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public int getCompareWidth() {
        return compareWidth;
    }

    public String getExtra() {
        return extra;
    }

    public int getFormat() {
        return format;
    }

    public int getMacroId() {
        return macroId;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public int getOriginalX() {
        return originalX;
    }

    public int getOriginalY() {
        return originalY;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isImageDetection() {
        return hasImageDetection;
    }

    public boolean isTextRecognition() {
        return hasTextRecognition;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCompareWidth(int compareWidth) {
        this.compareWidth = compareWidth;
    }

    public void setImageDetection(boolean imageDetection) {
        hasImageDetection = imageDetection;
    }

    public void setTextRecognition(boolean textRecognition) {
        hasTextRecognition = textRecognition;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setMacroId(int macroId) {
        this.macroId = macroId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setOriginalX(int originalX) {
        this.originalX = originalX;
    }

    public void setOriginalY(int originalY) {
        this.originalY = originalY;
    }
}
