package app.data.model;

import java.util.Date;

/**
 * One cloud backup as the server lists it: its id, the slot it fills, its name, when it was made
 * and its state on the server.
 */
public final class BackupEntry {
	@com.google.gson.annotations.SerializedName("id")
	private int id;

	@com.google.gson.annotations.SerializedName("slot")
	private int slot;

	@com.google.gson.annotations.SerializedName("name")
	private String name;

	@com.google.gson.annotations.SerializedName("date")
	private Date date;

	@com.google.gson.annotations.SerializedName("status")
	private int status;

	public BackupEntry() {
	}

	public int getId() {
		return id;
	}

	public int getSlot() {
		return slot;
	}

	public String getName() {
		return name;
	}

	public Date getDate() {
		return date;
	}

	public int getStatus() {
		return status;
	}
}
