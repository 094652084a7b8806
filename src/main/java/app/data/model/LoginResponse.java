/*
 * Token response read by Gson from snake_case keys, or built holding only an error string;
 * saveSession copies the tokens into preferences.
 */
package app.data.model;

import app.prefs.AppPrefs;

public final class LoginResponse {
	@com.google.gson.annotations.SerializedName("access_token")
	private String accessToken;

	@com.google.gson.annotations.SerializedName("error")
	private String error;

	@com.google.gson.annotations.SerializedName("expires_in")
	private int expiresIn;

	@com.google.gson.annotations.SerializedName("new_user")
	private boolean newUser;

	@com.google.gson.annotations.SerializedName("refresh_token")
	private String refreshToken;

	@com.google.gson.annotations.SerializedName("user_name")
	private String userName;

	/**
	 * Leaves every token field null and expiresIn 0, so only getError carries information.
	 */
	public LoginResponse(final String err) {
		error = err;
	}

	public LoginResponse() {
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getError() {
		return error;
	}

	public int getExpiresIn() {
		return expiresIn;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public String getUserName() {
		return userName;
	}

	public boolean isNewUser() {
		return newUser;
	}

	/**
	 * Writes the access token, refresh token and expiry under Token, RefreshToken and
	 * TokenExpireIn; expiresIn is stored as received, not turned into an absolute time, and
	 * userName and newUser are not saved.
	 */
	public void saveSession(final AppPrefs appPrefs) {
		final String token = getAccessToken();
		appPrefs.store.putValue("Token", token);
		final String refresh = getRefreshToken();
		appPrefs.store.putValue("RefreshToken", refresh);
		appPrefs.store.putValue("TokenExpireIn", getExpiresIn());
	}
}
