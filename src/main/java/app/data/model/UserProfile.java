package app.data.model;

/**
 * The signed-in account as the server reports it. Premium is the server's word on the
 * subscription; nothing on the device sets it.
 */
public final class UserProfile {
	/** The account's id on the server; purchases carry it as their obfuscated account id. */
	@com.google.gson.annotations.SerializedName("id")
	private String id;

	@com.google.gson.annotations.SerializedName("username")
	private String username;

	@com.google.gson.annotations.SerializedName("email")
	private String email;

	@com.google.gson.annotations.SerializedName("isPremium")
	private boolean premium;

	@com.google.gson.annotations.SerializedName("reputations")
	private int reputations;

	/** The cloud actions (CloudAction values) the server lets the account use. */
	@com.google.gson.annotations.SerializedName("pers")
	private java.util.List<Integer> personalized;

	public String getId() {
		return id;
	}

	public String getUsername() {
		return username;
	}

	public String getEmail() {
		return email;
	}

	public boolean isPremium() {
		return premium;
	}

	public int getReputations() {
		return reputations;
	}

	public java.util.List<Integer> getPersonalized() {
		return personalized;
	}
}
