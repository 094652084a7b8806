/*
 * Non-container pause action fixed to type 2. Its wait time, in milliseconds, is stored as a
 * string under "WaitTime" and public for direct access. getWaitTime fills in "0" when the time is
 * null.
 */
package app.action;

import com.google.gson.annotations.SerializedName;

public final class WaitAction extends Action {
   @SerializedName("WaitTime")
   public String waitTime;

   public WaitAction() {
      this.setType(2);
   }

   @Override
   public int getType() {
      if (this.getStoredType() != 2) {
         this.setType(2);
      }

      return 2;
   }

   @Override
   public final boolean isContainer() {
      return false;
   }

   public String getWaitTime() {
      if (this.waitTime == null) {
         // Stored back, so later direct reads of the public field also see "0".
         this.waitTime = "0";
      }

      return this.waitTime;
   }

   public void setWaitTime(String waitTime) {
      // Null is ignored and the previous time is kept.
      if (waitTime != null) {
         this.waitTime = waitTime;
      }
   }

   @Override
   public final String toString() {
      return view.TextFormatter.format(this.getDescription(), ": wait ", this.waitTime, " milisecond(s)");
   }
}
