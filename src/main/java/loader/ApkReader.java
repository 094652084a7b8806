package loader;

/** The app's installed package file, as the graph hands it to the parts that read it. */
public final class ApkReader {
    /** Where the installed package file lies (Context.getPackageResourcePath()). */
    public final String path;

    public ApkReader(String path) {
        this.path = path;
    }
}
