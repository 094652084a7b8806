package app.data.model;

/**
 * Whether the signed-in user may install a macro: installableStatus 0 installable, 1 needs more
 * reputation (rep_top_up), 2 needs more storage (expand_storage), 6 must be bought (sku, price).
 */
public final class MacroInstallInfo {
	@com.google.gson.annotations.SerializedName("installableStatus")
	private int installableStatus;

	@com.google.gson.annotations.SerializedName("installed")
	private int installed;

	@com.google.gson.annotations.SerializedName("maxInstall")
	private int maxInstall;

	@com.google.gson.annotations.SerializedName("price")
	private String price;

	@com.google.gson.annotations.SerializedName("reputations")
	private int reputations;

	@com.google.gson.annotations.SerializedName("sku")
	private String sku;

	@com.google.gson.annotations.SerializedName("tier")
	private String tierString;

	@com.google.gson.annotations.SerializedName("userReputations")
	private int userReputations;

	public int getInstallableStatus() {
		return installableStatus;
	}

	public int getInstalled() {
		return installed;
	}

	public int getMaxInstall() {
		return maxInstall;
	}

	public String getPrice() {
		return price;
	}

	public int getReputations() {
		return reputations;
	}

	public String getSku() {
		return sku;
	}

	public String getTierString() {
		return tierString;
	}

	public int getUserReputations() {
		return userReputations;
	}
}
