/*
 * Pairs a macro id with a version code, read by Gson or built by create without setters.
 */
package app.data.model;

public final class MacroVersion {
	public static MacroVersion create(final int id, final int versionCode) {
		final MacroVersion version = new MacroVersion();
		version.id = id;
		version.versionCode = versionCode;

		return version;
	}

	@com.google.gson.annotations.SerializedName("id")
	private int id;

	@com.google.gson.annotations.SerializedName("versionCode")
	private int versionCode;

	public MacroVersion() {
	}

	public int getId() {
		return id;
	}

	public int getVersionCode() {
		return versionCode;
	}
}
