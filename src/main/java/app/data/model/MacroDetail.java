/*
 * Macro record exchanged through Gson, with identity, naming, version, visibility and flag fields,
 * most with a plain getter and setter. Some differ: getReputations clamps and writes back,
 * setAppVersion also sets emmVersion, fileName and parentName are filled only from JSON, and
 * iconName, appVersion and emmVersion have no getters, so Java code reaches them only through
 * serialization.
 */
package app.data.model;

public final class MacroDetail {
	/**
	 * Despite the name, the argument becomes minAppVersion; maxWhitelist is set to 10, which no
	 * setter can change, and all other fields keep their defaults.
	 */
	public static MacroDetail fromName(final String minAppVersion) {
		final MacroDetail detail = new MacroDetail();
		detail.setMinAppVersion(minAppVersion);
		detail.maxWhitelist = 10;
		return detail;
	}

	@com.google.gson.annotations.SerializedName("access")
	private int access;
	@com.google.gson.annotations.SerializedName("description")
	private String description;
	@com.google.gson.annotations.SerializedName("emmVersion")
	private String emmVersion;
	@com.google.gson.annotations.SerializedName("fileName")
	private String fileName;
	@com.google.gson.annotations.SerializedName("game")
	private String game;
	@com.google.gson.annotations.SerializedName("macroId")
	private int macroId;
	@com.google.gson.annotations.SerializedName("macroImage")
	private String macroImage;
	@com.google.gson.annotations.SerializedName("iconName")
	private String iconName;
	@com.google.gson.annotations.SerializedName("macroName")
	private String macroName;
	@com.google.gson.annotations.SerializedName("maxWhitelist")
	private int maxWhitelist;
	@com.google.gson.annotations.SerializedName("minAppVersion")
	private String minAppVersion;
	/**
	 * Boxed so that an absent parentId stays null, unlike the int fields, which default to 0.
	 */
	@com.google.gson.annotations.SerializedName("parentId")
	private Integer parentId;
	@com.google.gson.annotations.SerializedName("parentName")
	private String parentName;
	@com.google.gson.annotations.SerializedName("privateList")
	private String privateList;
	@com.google.gson.annotations.SerializedName("releaseNote")
	private String releaseNote;
	@com.google.gson.annotations.SerializedName("reputations")
	private int reputations;
	@com.google.gson.annotations.SerializedName("tier")
	private int tier;
	@com.google.gson.annotations.SerializedName("version")
	private String version;
	@com.google.gson.annotations.SerializedName("versionCode")
	private int versionCode;
	@com.google.gson.annotations.SerializedName("versionName")
	private String versionName;
	@com.google.gson.annotations.SerializedName("visibility")
	private int visibility;
	@com.google.gson.annotations.SerializedName("appVersion")
	private String appVersion;
	/**
	 * The JSON keys keep the is prefix, while the accessors are isAlterVersion and
	 * setAlterVersion, isCompile and setCompile.
	 */
	@com.google.gson.annotations.SerializedName("isAlterVersion")
	private boolean isAlterVersion;
	@com.google.gson.annotations.SerializedName("isCompile")
	private boolean isCompile;

	/**
	 * Gson builds instances here; numeric fields start at 0, booleans false and references null
	 * until JSON or setters fill them.
	 */
	public MacroDetail() {
	}

	public void setGame(final String game) {
		this.game = game;
	}

	public void setMacroId(final int macroId) {
		this.macroId = macroId;
	}

	public void setMacroImage(final String macroImage) {
		this.macroImage = macroImage;
	}

	public void setMacroName(final String macroName) {
		this.macroName = macroName;
	}

	public void setMinAppVersion(final String minAppVersion) {
		this.minAppVersion = minAppVersion;
	}

	public void setParentId(final Integer parentId) {
		this.parentId = parentId;
	}

	public void setPrivateList(final String privateList) {
		this.privateList = privateList;
	}

	public void setReleaseNote(final String releaseNote) {
		this.releaseNote = releaseNote;
	}

	public void setReputations(final int reputations) {
		this.reputations = reputations;
	}

	public void setIconName(final String iconName) {
		this.iconName = iconName;
	}

	public void setTier(final int tier) {
		this.tier = tier;
	}

	public void setVersion(final String version) {
		this.version = version;
	}

	public void setVersionCode(final int versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(final String versionName) {
		this.versionName = versionName;
	}

	public void setVisibility(final int visibility) {
		this.visibility = visibility;
	}

	/**
	 * Besides storing app_version, overwrites emmVersion with a fixed string whatever the
	 * argument, so both fields change together.
	 */
	public void setAppVersion(final String app_version) {
		this.emmVersion = "5a4dee9f78674dd78b38";
		this.appVersion = app_version;
	}

	public int getAccess() {
		return access;
	}

	public String getDescription() {
		return description;
	}

	public String getFileName() {
		return fileName;
	}

	public String getGame() {
		return game;
	}

	public int getMacroId() {
		return macroId;
	}

	public String getMacroImage() {
		return macroImage;
	}

	public String getMacroName() {
		return macroName;
	}

	public int getMaxWhitelist() {
		return maxWhitelist;
	}

	public String getMinAppVersion() {
		return minAppVersion;
	}

	public Integer getParentId() {
		return parentId;
	}

	public String getParentName() {
		return parentName;
	}

	public String getPrivateList() {
		return privateList;
	}

	public String getReleaseNote() {
		return releaseNote;
	}

	/**
	 * Raises a stored value below 1 to 1 and writes it back, so reading changes the object: 0 or
	 * -3 becomes 1, while 7 stays 7.
	 */
	public int getReputations() {
		return reputations = Math.max(reputations, 1);
	}

	public int getTier() {
		return tier;
	}

	public String getVersion() {
		return version;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public int getVisibility() {
		return visibility;
	}

	public boolean isAlterVersion() {
		return isAlterVersion;
	}

	public boolean isCompile() {
		return isCompile;
	}

	public void setAccess(final int access) {
		this.access = access;
	}

	public void setAlterVersion(final boolean isAlterVersion) {
		this.isAlterVersion = isAlterVersion;
	}

	public void setCompile(final boolean isCompile) {
		this.isCompile = isCompile;
	}

	public void setDescription(final String description) {
		this.description = description;
	}
}
