/*
 * Holds a header's stored CRC32 hash, compression flag, path, dimension and the two UUID halves,
 * all mapped to short JSON keys by Gson. verifyChecksum recomputes a CRC32 from caller-supplied
 * macro details plus this header's identity and throws on mismatch; computeChecksum is used only
 * there.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import app.util2.Utils2;

import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.zip.CRC32;

public final class FileHeader {

    @SerializedName ("Ha")
    private long hash;

    @SerializedName ("Com")
    private boolean compressed;

    @SerializedName ("Pa")
    private String path;

    @SerializedName ("Di")
    private int dimension;

    @SerializedName ("PAM")
    private long uuidMost;

    @SerializedName ("PAL")
    private long uuidLeast;

    /**
     * Feeds the CRC in a fixed order: the optional version text, then the version code and format
     * as 4 big-endian bytes each, then the name and extra text in the platform default charset,
     * and last the identity part.
     */
    private long computeChecksum(String macroVersion, int macroVersionCode, int format, String name, String extra) {
        try {
            CRC32 crc = new CRC32();
            if (macroVersion != null) crc.update(macroVersion.getBytes());
            crc.update(ByteBuffer.allocate(4).putInt(macroVersionCode).array());
            crc.update(ByteBuffer.allocate(4).putInt(format).array());
            crc.update(name.getBytes());
            crc.update(extra.getBytes());
            // A blank path means the UUID identifies the header, so its two halves go in as 8
            // bytes each; otherwise the path text is hashed instead.
            if (Utils2.isBlank(path)) {
                crc.update(ByteBuffer.allocate(8).putLong(uuidMost).array());
                crc.update(ByteBuffer.allocate(8).putLong(uuidLeast).array());
            } else
                crc.update(path.getBytes());
            return crc.getValue();
        } catch (Exception ignored) {
        }
        // A null name or extra throws inside the try and ends here, so the check then compares the
        // stored hash against 0.
        return 0;
    }

    public static FileHeader create() {
        return new FileHeader();
    }

    /**
     * Any mismatch throws a RuntimeException with no message, so callers must pass exactly the
     * same values, in the same form, that produced the stored hash.
     */
    public void verifyChecksum(String macroVersion, int macroVersionCode, int format, String name, String extra) {
        if (hash != computeChecksum(macroVersion, macroVersionCode, format, name, extra))
            throw new RuntimeException();
    }

    public void markCompressed() {
        this.compressed = true;
    }

    public String getUuid() {
        return new UUID(uuidMost, uuidLeast).toString();
    }

    public long getHash() {
        return hash;
    }

    public int getDimension() {
        return dimension;
    }

    public String getPath() {
        return path;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
