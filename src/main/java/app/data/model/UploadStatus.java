package app.data.model;

/**
 * The developer profile as the server keeps it (BitmapWriter.getBitmapOptions hands it out,
 * writeBitmap sends it back with the picture): the name shown with the user's macros, and whether
 * the server has verified the developer. The developer profile's view model keeps the last one
 * loaded (SessionViewModel.session).
 */
public final class UploadStatus {
	@com.google.gson.annotations.SerializedName("name")
	private String name;
	@com.google.gson.annotations.SerializedName("verified")
	private boolean verified;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isVerified() {
		return verified;
	}
}
