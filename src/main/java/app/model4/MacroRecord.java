/*
 * Holds one macro's metadata and converts it to and from MacroData, with no setters of its own
 * beyond the inherited id. Both factories stamp the created and updated dates with one shared
 * Utils2.currentDate() value. toMacroData copies the stored fields back out and adds the caller's
 * extra text and format id.
 */
package app.model4;

import app.ads.MacroData;
import app.util2.Utils2;

import java.sql.Date;

/**
 * Stores metadata about a macro: name, application target, screen compatibility information, version,
 * time stamps and behavior flags.
 * 存储有关宏的元数据：名称、应用程序目标、屏幕兼容性信息、版本、
 * 时间戳和行为标志。
 */
public final class MacroRecord extends BaseEntity {

    private boolean hasImageDetection;
    private boolean hasTextRegcognition;
    private int compareWidth;
    private int macroId;
    private int originalX;
    private int originalY;

    private Date createdDate;
    private Date lastUpdate;

    private String appId;
    private String appName;
    private String macroName;
    private String macroVersion;
    private String relativePath;
    private int versionCode;

    /**
     * The no-argument form leaves every field at its Java default: false, zero or null.
     */
    public MacroRecord() {

    }

    /**
     * The id argument is stored as macroId, and the row id inherited from BaseEntity is left
     * untouched.
     */
    public MacroRecord(int id, String macroName, int originalX, int originalY, String macroVersion, int versionCode, String relativePath,
                       String appName, String appId, int compareWidth, boolean hasImageDetection, boolean hasTextRegcognition,
                       Date lastUpdate, Date createdDate) {
        this.macroId = id;
        this.macroName = macroName;
        this.originalX = originalX;
        this.originalY = originalY;
        this.macroVersion = macroVersion;
        this.versionCode = versionCode;
        this.relativePath = relativePath;
        this.appName = appName;
        this.appId = appId;
        this.compareWidth = compareWidth;
        this.hasImageDetection = hasImageDetection;
        this.hasTextRegcognition = hasTextRegcognition;
        this.lastUpdate = lastUpdate;
        this.createdDate = createdDate;
    }

    public final String getAppId() {
        return appId;
    }

    public final String getAppName() {
        return appName;
    }

    public final int getCompareWidth() {
        return compareWidth;
    }

    public final Date getCreatedDate() {
        return createdDate;
    }

    public final Date getLastUpdate() {
        return lastUpdate;
    }

    public final int getMacroId() {
        return macroId;
    }

    public final String getMacroName() {
        return macroName;
    }

    public final String getMacroVersion() {
        return macroVersion;
    }

    public final int getOriginalX() {
        return originalX;
    }

    public final int getOriginalY() {
        return originalY;
    }

    public final String getRelativePath() {
        return relativePath;
    }

    public final int getVersionCode() { return versionCode; }

    public final boolean isHasImageDetection() {
        return hasImageDetection;
    }

    public final boolean isHasTextRegcognition() {
        return hasTextRegcognition;
    }

    /**
     * Builds a placeholder record with empty strings, zero offsets and version code, a compare
     * width of 720, image detection on and text recognition off. The created and updated dates are
     * both set to the same current date.
     */
    public static MacroRecord createDefault(int id) {
        Date date = Utils2.currentDate();
        return new MacroRecord(id, "", 0, 0, "", 0, "", "", "", 720, true, false, date, date);
    }

    /**
     * When path is blank, the relative path is derived from the macro name through
     * Utils2.toSafeFileName; otherwise path is kept as given. Both dates get the current date.
     */
    public static MacroRecord fromMacroData(int id, int versionCode, MacroData data, String path) {
        Date date = Utils2.currentDate();
        return new MacroRecord(
                id, data.getName(), data.getOriginalX(), data.getOriginalY(), data.getVersion(),
                versionCode, Utils2.isBlank(path) ? Utils2.toSafeFileName(data.getName()) : path,
                data.getAppName(), data.getAppId(), data.getCompareWidth(), data.isImageDetection(),
                data.isTextRecognition(), date, date);
    }

    /**
     * Reverses fromMacroData for the stored fields. The id argument becomes the MacroData format,
     * the macro id comes from this record's macroId, and extra is passed through unchanged. Dates
     * are not copied.
     */
    public final MacroData toMacroData(int id, String extra) {
        MacroData data = new MacroData();
        data.setName(this.macroName);
        data.setOriginalX(this.originalX);
        data.setOriginalY(this.originalY);
        data.setVersion(this.macroVersion);
        data.setRelativePath(this.relativePath);
        data.setAppName(this.appName);
        data.setAppId(this.appId);
        data.setCompareWidth(this.compareWidth);
        data.setImageDetection(this.hasImageDetection);
        data.setTextRecognition(this.hasTextRegcognition);
        data.setExtra(extra);
        data.setFormat(id);
        data.setMacroId(this.macroId);
        data.setVersionCode(this.versionCode);
        return data;
    }



}
