/*
 * A user's uploaded macro as read by Gson, with status, reason, version and date fields; setters
 * let code adjust name, image, game, version, description, status and rating locally.
 */
package app.data.model;

import java.util.Date;

public final class MacroUpload {
	@com.google.gson.annotations.SerializedName("game")
	private String game;

	/**
	 * macroId has no setter and comes only from JSON.
	 */
	@com.google.gson.annotations.SerializedName("macroId")
	private int macroId;

	@com.google.gson.annotations.SerializedName("macroImage")
	private String macroImage;

	@com.google.gson.annotations.SerializedName("macroName")
	private String macroName;

	/**
	 * updateDate has neither getter nor setter, so only Gson reaches it.
	 */
	@com.google.gson.annotations.SerializedName("updateDate")
	private Date updateDate;

	@com.google.gson.annotations.SerializedName("reason")
	private String reason;

	@com.google.gson.annotations.SerializedName("uploadStatus")
	private int uploadStatus;

	@com.google.gson.annotations.SerializedName("version")
	private String version;

	@com.google.gson.annotations.SerializedName("versionCode")
	private int versionCode;

	@com.google.gson.annotations.SerializedName("description")
	private String description;

	/**
	 * Read from the JSON key reputations; only a setter exists, so Java code writes it but never
	 * reads it back.
	 */
	@com.google.gson.annotations.SerializedName("reputations")
	private int rating;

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

	public String getDescription() {
		return description;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public void setRating(final int rating) {
		this.rating = rating;
	}
}
