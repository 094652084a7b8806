package app.data.model;

/**
 * A macro as the store's list shows it.
 */
public final class MacroSummary2 {
	@com.google.gson.annotations.SerializedName("macroId")
	private int macroId;

	@com.google.gson.annotations.SerializedName("macroName")
	private String macroName;

	@com.google.gson.annotations.SerializedName("version")
	private String version;

	@com.google.gson.annotations.SerializedName("game")
	private String game;

	@com.google.gson.annotations.SerializedName("uploader")
	private String uploader;

	@com.google.gson.annotations.SerializedName("showIcon")
	private boolean showIcon;

	@com.google.gson.annotations.SerializedName("downloadCount")
	private int downloadCount;

	@com.google.gson.annotations.SerializedName("viewCount")
	private int viewCount;

	@com.google.gson.annotations.SerializedName("likeCount")
	private int likeCount;

	@com.google.gson.annotations.SerializedName("macroImage")
	private String macroImage;

	public int getMacroId() {
		return macroId;
	}

	public String getMacroName() {
		return macroName;
	}

	public String getVersion() {
		return version;
	}

	public String getGame() {
		return game;
	}

	public String getUploader() {
		return uploader;
	}

	public boolean showIcon() {
		return showIcon;
	}

	public int getDownloadCount() {
		return downloadCount;
	}

	public int getViewCount() {
		return viewCount;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public String getMacroImage() {
		return macroImage;
	}
}
