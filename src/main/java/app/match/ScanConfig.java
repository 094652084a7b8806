/*
 * Holds the timeout and scan rate of a scan as strings; each getter stores its default on first
 * read, "0" for timeout and "3.0" for scan rate, and each setter ignores null. TemplateMatchConfig
 * extends it.
 */
package app.match;

import com.google.gson.annotations.SerializedName;

public class ScanConfig {
    @SerializedName("Timeout")
    private String timeout;

    @SerializedName("Scanrate")
    private String scanrate;

    public String getScanrate() {
        if (this.scanrate == null) {
            this.scanrate = String.valueOf(3.0);
        }

        return this.scanrate;
    }

    public String getTimeout() {
        if (this.timeout == null) {
            this.timeout = String.valueOf(0);
        }

        return this.timeout;
    }

    public void setScanrate(String scanrate) {
        if (scanrate == null) {
            return;
        }

        this.scanrate = scanrate;
    }

    public void setTimeout(String timeout) {
        if (timeout == null) {
            return;
        }

        this.timeout = timeout;
    }
}
