/*
 * Settings filled by Gson from the keys opm, SetAdv, sa and tv, or copied from an AccountRecord;
 * only getters expose them.
 */
package app.data.model;

import app.ads.CutoutSettings;
import app.model8.AccountRecord;
import app.util2.Utils2;

import java.io.IOException;

public final class AdConfig {
	@com.google.gson.annotations.SerializedName("opm")
	private int opm;

	@com.google.gson.annotations.SerializedName("SetAdv")
	private CutoutSettings setAdv;

	@com.google.gson.annotations.SerializedName("sa")
	private String adText;

	@com.google.gson.annotations.SerializedName("tv")
	private int tableVersion;

	public AdConfig() {
	}

	public int getOpm() {
		return opm;
	}

	public String getAdText() {
		return adText;
	}

	public CutoutSettings getSetAdv() {
		return setAdv;
	}

	public int getTableVersion() {
		return tableVersion;
	}

	public AdConfig(final AccountRecord record) throws IOException {
		// A null record or one with a blank id throws; otherwise version, email, details and level
		// land in tableVersion, adText, setAdv and opm.
		if (record == null || Utils2.isBlank(record.getId())) throw new IOException();
		tableVersion = record.getVersion();
		adText = record.getEmail();
		setAdv = record.getDetails();
		opm = record.getLevel();
	}
}
