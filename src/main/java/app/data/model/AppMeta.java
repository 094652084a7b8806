package app.data.model;

/**
 * One file's entry in an archive's files metadata (MetaBuilder): its type value (1 marks the
 * entry whose name becomes the record's icon) and its name value.
 */
public final class AppMeta {
	private int ftValue;

	private String gsValue;

	public AppMeta() {
	}

	public AppMeta(int ftValue, String gsValue) {
		this.ftValue = ftValue;
		this.gsValue = gsValue;
	}

	public int getFtValue() {
		return ftValue;
	}

	public String getGsValue() {
		return gsValue;
	}
}
