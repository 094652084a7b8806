/*
 * Declares support, enabled and permission checks; each one may throw IOException, so callers must
 * handle I/O failure.
 */
package app.api;

import java.io.IOException;

public interface CapabilityChecker {

  boolean isSupported() throws IOException;

  boolean isEnabled() throws IOException;

  boolean checkPermission(String packageName, String permission, String reason) throws IOException;

  boolean checkAccess(int code, String packageName, String permission, String reason) throws IOException;
}
