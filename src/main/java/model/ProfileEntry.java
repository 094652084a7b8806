package model;

/**
 * A stored profile: its row id (0 before it is first inserted) and the image and preview files it
 * keeps.
 */
public class ProfileEntry {
    private int id;
    private String imagePath;
    private String previewPath;

    public ProfileEntry(int id, String imagePath, String previewPath) {
        this.id = id;
        this.imagePath = imagePath;
        this.previewPath = previewPath;
    }

    public int getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPreviewPath() {
        return previewPath;
    }
}
