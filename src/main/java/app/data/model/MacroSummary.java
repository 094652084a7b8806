package app.data.model;

/**
 * Read-only: there are no setters for id, image or version code.
 */
public final class MacroSummary {
	@c3.b_2("macroId")
	private int macroId;

	@c3.b_2("macroImage")
	private String macroImage;

	public MacroSummary() {
	}

	public int getMacroId() {
		return macroId;
	}

	public String getMacroImage() {
		return macroImage;
	}

	@c3.b_2("versionCode")
	private int versionCode;

	public int getVersionCode() {
		return versionCode;
	}
}
