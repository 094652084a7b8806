package app.data.model;

import java.util.Date;

/**
 * One of the user's uploads as listed in MacroList. macroId, updateDate and reason have no setters
 * here.
 */
public final class MacroUpload {
	@c3.b_2("game")
	private String game;

	@c3.b_2("macroId")
	private int macroId;

	@c3.b_2("macroImage")
	private String macroImage;

	@c3.b_2("macroName")
	private String macroName;

	@c3.b_2("updateDate")
	private Date updateDate;

	@c3.b_2("reason")
	private String reason;

	@c3.b_2("uploadStatus")
	private int uploadStatus;

	@c3.b_2("version")
	private String version;

	@c3.b_2("versionCode")
	private int versionCode;

	public MacroUpload() {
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

	public String getReason() {
		return reason;
	}

	/**
	 * Status can be changed locally; the other setters cover only name, game, image and version
	 * fields.
	 */
	public void setUploadStatus(final int status) {
		uploadStatus = status;
	}

	public int getUploadStatus() {
		return uploadStatus;
	}

	public String getVersion() {
		return version;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setGame(final String game) {
		this.game = game;
	}

	public void setMacroImage(final String macroImage) {
		this.macroImage = macroImage;
	}

	public void setMacroName(final String name) {
		macroName = name;
	}

	public void setVersion(final String version) {
		this.version = version;
	}

	public void setVersionCode(final int versionCode) {
		this.versionCode = versionCode;
	}
}
