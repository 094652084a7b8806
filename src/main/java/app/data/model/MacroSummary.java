/*
 * Gson model with a macro's id, image and version code; all three are read-only and set only from
 * JSON keys of the same names.
 */
package app.data.model;

public final class MacroSummary {
	@com.google.gson.annotations.SerializedName("macroId")
	private int macroId;

	@com.google.gson.annotations.SerializedName("macroImage")
	private String macroImage;

	public MacroSummary() {
	}

	public int getMacroId() {
		return macroId;
	}

	public String getMacroImage() {
		return macroImage;
	}

	@com.google.gson.annotations.SerializedName("versionCode")
	private int versionCode;

	public int getVersionCode() {
		return versionCode;
	}
}
