package app.data.model;

import java.util.Date;
import java.util.List;

/**
 * A store macro as its detail screen shows it: its versions, counters and whether the user
 * likes it.
 */
public final class MacroDetail2 {
	@com.google.gson.annotations.SerializedName("id")
	private String id;

	@com.google.gson.annotations.SerializedName("macroId")
	private int macroId;

	@com.google.gson.annotations.SerializedName("macroName")
	private String macroName;

	@com.google.gson.annotations.SerializedName("macroImage")
	private String macroImage;

	@com.google.gson.annotations.SerializedName("developerIcon")
	private String developerIcon;

	@com.google.gson.annotations.SerializedName("version")
	private String version;

	@com.google.gson.annotations.SerializedName("game")
	private String game;

	@com.google.gson.annotations.SerializedName("reputations")
	private int reputations;

	@com.google.gson.annotations.SerializedName("uploaderName")
	private String uploaderName;

	@com.google.gson.annotations.SerializedName("updateDate")
	private Date updateDate;

	@com.google.gson.annotations.SerializedName("downloadCount")
	private int downloadCount;

	@com.google.gson.annotations.SerializedName("commentCount")
	private int commentCount;

	@com.google.gson.annotations.SerializedName("likeCount")
	private int likeCount;

	@com.google.gson.annotations.SerializedName("isLiked")
	private boolean liked;

	@com.google.gson.annotations.SerializedName("minAppVersion")
	private String minAppVersion;

	@com.google.gson.annotations.SerializedName("versions")
	private List<IdNamePair> versions;

	@com.google.gson.annotations.SerializedName("versionCode")
	private int versionCode;

	public int getVersionCode() {
		return versionCode;
	}

	public String getId() {
		return id;
	}

	public int getMacroId() {
		return macroId;
	}

	public String getMacroName() {
		return macroName;
	}

	public String getMacroImage() {
		return macroImage;
	}

	public String getDeveloperIcon() {
		return developerIcon;
	}

	public String getVersion() {
		return version;
	}

	public String getGame() {
		return game;
	}

	public int getReputations() {
		return reputations;
	}

	public String getUploaderName() {
		return uploaderName;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public int getDownloadCount() {
		return downloadCount;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public boolean isLiked() {
		return liked;
	}

	public String getMinAppVersion() {
		return minAppVersion;
	}

	public List<IdNamePair> getVersions() {
		return versions;
	}

	/** Marks the macro liked here at once; the count follows. */
	public void like() {
		if (!liked) {
			liked = true;
			likeCount++;
		}
	}

	public void unlike() {
		if (liked) {
			liked = false;
			likeCount--;
		}
	}
}
