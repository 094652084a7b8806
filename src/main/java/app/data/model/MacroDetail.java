package app.data.model;

/**
 * Model whose fields are read and written under the keys named in their c3.b_2 annotations.
 * description, fileName and similar fields stay default unless filled from that data or set below.
 */
public final class MacroDetail {
	/**
	 * The argument is stored as minAppVersion. maxWhitelist starts at 10, and every other field
	 * keeps its default.
	 */
	public static MacroDetail fromName(final String minAppVersion) {
		final MacroDetail detail = new MacroDetail();
		detail.setMinAppVersion(minAppVersion);
		detail.maxWhitelist = 10;
		return detail;
	}

	@c3.b_2("access")
	private int access;
	@c3.b_2("description")
	private String description;
	@c3.b_2("emmVersion")
	private String emmVersion;
	@c3.b_2("fileName")
	private String fileName;
	@c3.b_2("game")
	private String game;
	@c3.b_2("macroId")
	private int macroId;
	@c3.b_2("macroImage")
	private String macroImage;
	@c3.b_2("iconName")
	private String iconName;
	@c3.b_2("macroName")
	private String macroName;
	@c3.b_2("maxWhitelist")
	private int maxWhitelist;
	@c3.b_2("minAppVersion")
	private String minAppVersion;
	/**
	 * Boxed, so it can stay null when absent, unlike the int ids.
	 */
	@c3.b_2("parentId")
	private Integer parentId;
	@c3.b_2("parentName")
	private String parentName;
	@c3.b_2("privateList")
	private String privateList;
	@c3.b_2("releaseNote")
	private String releaseNote;
	@c3.b_2("reputations")
	private int reputations;
	@c3.b_2("tier")
	private int tier;
	@c3.b_2("version")
	private String version;
	@c3.b_2("versionCode")
	private int versionCode;
	@c3.b_2("versionName")
	private String versionName;
	@c3.b_2("visibility")
	private int visibility;
	@c3.b_2("appVersion")
	private String appVersion;
	@c3.b_2("isAlterVersion")
	private boolean isAlterVersion;
	@c3.b_2("isCompile")
	private boolean isCompile;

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
	 * Every call also overwrites emmVersion with a fixed string; no other code shown here sets
	 * emmVersion.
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
	 * Never returns less than 1 and writes the clamped value back, e.g. 0 or −3 become 1.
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
