package app.data.model;

/**
 * A store macro as a list names it: id and name.
 */
public final class MacroRef {
	@com.google.gson.annotations.SerializedName("macroId")
	private int macroId;
	@com.google.gson.annotations.SerializedName("macroName")
	private String macroName;

	public MacroRef() {
	}

	public int getMacroId() {
		return macroId;
	}

	public String getMacroName() {
		return macroName;
	}
}
