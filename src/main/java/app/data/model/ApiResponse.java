package app.data.model;

/**
 * The server's plain answer to a request that returns no data.
 */
public final class ApiResponse {
	@com.google.gson.annotations.SerializedName("status")
	private String status;

	public String getStatus() {
		return status;
	}
}
