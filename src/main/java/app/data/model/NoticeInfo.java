/*
 * Notice read by Gson whose localization string holds key::value pairs joined by ;;, turned into a
 * map by parseLocalization; clearNotice drops only the notice text.
 */
package app.data.model;

import app.util2.Utils2;

import java.util.HashMap;
import java.util.Map;

public final class NoticeInfo {
	@com.google.gson.annotations.SerializedName("deadline")
	private long deadline;

	@com.google.gson.annotations.SerializedName("localization")
	private String localization;

	@com.google.gson.annotations.SerializedName("message")
	private String message;

	@com.google.gson.annotations.SerializedName("notice")
	private String notice;

	@com.google.gson.annotations.SerializedName("version")
	private int version;

	public NoticeInfo() {
	}

	public void clearNotice() {
		notice = null;
	}

	public long getDeadline() {
		return deadline;
	}

	public Map<String, String> parseLocalization() {
		// Blank or null input returns null rather than an empty map, as does any exception.
		if (Utils2.isBlank(localization)) return null;
		try {
			final HashMap<String, String> out = new HashMap<>();
			// en::Hi;;fr::Salut;;bad gives {en=Hi, fr=Salut}; entries without exactly two parts,
			// such as a::b::c or en:: (split drops the trailing empty part), are skipped, and a
			// repeated key keeps its last value.
			final String[] keyValues = localization.split(";;");
			for (final String kv : keyValues) {
				final String[] kvSplit = kv.split("::");
				if (kvSplit.length == 2) {
					out.put(kvSplit[0], kvSplit[1]);
				}
			}
			return out;
		} catch (Exception e) {
			return null;
		}
	}

	public String getMessage() {
		return message;
	}

	public String getNotice() {
		return notice;
	}

	public int getVersion() {
		return version;
	}
}
