package app.data.model;

/**
 * The package a macro is installed under: its name (the stored macro's relative path) and its
 * version code.
 */
public final class PackageInfo2 {
	private final String packageName;
	private final int versionCode;

	public PackageInfo2(String packageName, int versionCode) {
		this.packageName = packageName;
		this.versionCode = versionCode;
	}

	public String getPackageName() {
		return packageName;
	}

	public int getVersionCode() {
		return versionCode;
	}
}
