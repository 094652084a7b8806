package app.data.model;

/**
 * A user as the server lists them: id and name.
 */
public final class UserSummary {
	@com.google.gson.annotations.SerializedName("id")
	private int id;
	@com.google.gson.annotations.SerializedName("username")
	private String username;

	public UserSummary() {
	}

	public int getId() {
		return id;
	}

	public String getUsername() {
		return username;
	}
}
