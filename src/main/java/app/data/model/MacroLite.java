package app.data.model;

/**
 * A macro of the user's library in its shortest form: id and name.
 */
public final class MacroLite {
	@com.google.gson.annotations.SerializedName("macroId")
	private int id;

	@com.google.gson.annotations.SerializedName("macroName")
	private String macroName;

	public int getId() {
		return id;
	}

	public String getMacroName() {
		return macroName;
	}
}
