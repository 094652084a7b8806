package imagefilter2;

/**
 * What a script reads about the macro being played: its name, original screen point and width,
 * id, version, and the play mode's randomize and debug settings.
 */
public final class DisplayInfo {
    public String name;
    public int x;
    public int y;
    public int width;
    public int macroId;
    public int versionCode;
    public int randomize;
    public boolean debug;
}
