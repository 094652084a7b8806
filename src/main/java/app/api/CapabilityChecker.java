package app.api;

public interface CapabilityChecker {

  boolean isSupported();

  boolean isEnabled();

  boolean checkPermission(String packageName, String permission, String reason);

  /**
   * checkAccess takes the same arguments as checkPermission plus an int code.
   */
  boolean checkAccess(int code, String packageName, String permission, String reason);
}
