/*
 * Range made of a mode plus from and to strings. Getters fall back to defaults and setters ignore
 * null.
 */
package app.match;

import com.google.gson.annotations.SerializedName;
import app.model7.MatchMode;

public final class ValueRange {
  @SerializedName("CorTy")
  private MatchMode corType;
  @SerializedName("Fr")
  private String from;
  @SerializedName("To")
  private String to;

  /**
   * None of the getters store their default, so fields stay null until set and read as NORMAL or
   * "".
   */
  public final MatchMode getCorType() {
    MatchMode mode = this.corType;
    return mode == null ? MatchMode.NORMAL : mode;
  }

  public final String getFrom() {
    var str = "";
    String str_ = this.from;
    return str_ == null ? str : str_;
  }

  public final String getTo() {
    var str = "";
    String str_ = this.to;
    return str_ == null ? str : str_;
  }

  public final void setCorType(final MatchMode objId) {
    if (objId == null)
      return;

    this.corType = objId;
  }

  /**
   * Null is ignored, but the empty string is accepted and stored.
   */
  public final void setFrom(final String obj) {
    if (obj == null)
      return;
    this.from = obj;
  }

  public final void setTo(final String obj) {
    if (obj == null)
      return;
    this.to = obj;
  }
}
