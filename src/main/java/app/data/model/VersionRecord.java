package app.data.model;

/**
 * One backed-up version in the server's answer about the account's backups, with the answer's
 * code. (The macro document of the same simple name is app.model8.VersionRecord.)
 */
public final class VersionRecord {
	@com.google.gson.annotations.SerializedName("code")
	private int code;

	public VersionRecord() {
	}

	public int getCode() {
		return code;
	}
}
