/*
 * Non-container action fixed to type 3, carrying a repeat count serialized as "Repeat" that starts
 * at "1", and an int serialized as "AnotherEdenAction".
 */
package app.action;

import com.google.gson.annotations.SerializedName;
import app.node.ClickSettings;

public final class ExternalEventAction extends Action implements ClickSettings {
   @SerializedName("Repeat")
   private String repeat = "1";
   @SerializedName("AnotherEdenAction")
   private int anotherEdenAction;

   public ExternalEventAction() {
      this.setType(3);
   }

   @Override
   public int getType() {
      // Restores the stored type to 3 if it was changed, so the returned value and the stored one
      // agree.
      if (this.getStoredType() != 3) {
         this.setType(3);
      }

      return 3;
   }

   @Override
   public final boolean isContainer() {
      return false;
   }

   @Override
   public final String getRepeat() {
      return this.repeat;
   }

   @Override
   public final void setRepeat(String repeat) {
   }
}
