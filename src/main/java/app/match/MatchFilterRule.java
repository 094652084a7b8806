/*
 * ScanConfig extension that adds whitelist, blacklist and scale strings. Getters default missing
 * values and setters ignore null.
 */
package app.match;

import com.google.gson.annotations.SerializedName;

public final class MatchFilterRule extends ScanConfig {
  @SerializedName("Whitelist")
  private String whitelist;
  @SerializedName("Blacklist")
  private String blacklist;
  @SerializedName("Scale")
  private String scale;

  /**
   * The empty default is returned but never written back, so the field stays null until it is set.
   */
  public final String getBlacklist() {
    var str = "";
    String str_1 = this.blacklist;
    if (str_1 == null)
      return str;
    return str_1;
  }

  /**
   * A missing scale reads as "1.0" (String.valueOf(1.0)), and that default is not stored.
   */
  public final String getScale() {
    String str = this.scale;
    if (str == null)
      str = String.valueOf(1.0);
    return str;
  }

  public final String getWhitelist() {
    var str = "";
    String str_1 = this.whitelist;
    if (str_1 == null)
      return str;
    return str_1;
  }

  public final void setBlacklist(final String obj) {
    if (obj == null)
      return;
    this.blacklist = obj;
  }

  public final void setScale(final String obj) {
    if (obj == null)
      return;
    this.scale = obj;
  }

  public final void setWhitelist(final String obj) {
    if (obj == null)
      return;
    this.whitelist = obj;
  }
}
