package app.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's answer about the account's cloud backups: how many slots it has, the backups in
 * them, and the answer's code.
 */
public final class BackupResponse {
	@com.google.gson.annotations.SerializedName("code")
	private int code;

	@com.google.gson.annotations.SerializedName("maxSlot")
	private int maxSlot;

	@com.google.gson.annotations.SerializedName("backups")
	private List<BackupEntry> backups;

	public BackupResponse() {
	}

	public int getCode() {
		return code;
	}

	public int getMaxSlot() {
		return maxSlot;
	}

	/** Never null: a missing list reads as an empty one. */
	public List<BackupEntry> getBackups() {
		if (backups == null) backups = new ArrayList<>();
		return backups;
	}
}
