package app.model8;

/** The macro record as an image source hands it out; the same thing as VersionRecord. */
public class ImageRecord extends VersionRecord {
}
