/*
 * Id and name pair read by Gson; createSample fills one with AppUtils.randomInt(1000) and a
 * five-character AppUtils.randomAlphanumeric name.
 */
package app.data.model;

import app.util2.AppUtils;

/**
 * Pair name and id
 */
public final class IdNamePair {
	public static IdNamePair createSample() {
		final IdNamePair pair = new IdNamePair();
		pair.id = AppUtils.randomInt(1000);
		pair.name = AppUtils.randomAlphanumeric(5);

		return pair;
	}

	@com.google.gson.annotations.SerializedName("id")
	private int id;

	@com.google.gson.annotations.SerializedName("name")
	private String name;

	public IdNamePair() {
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
