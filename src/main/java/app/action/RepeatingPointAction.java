/*
 * Non-container action fixed to type 1. Its point list, repeat count and wait between actions sit
 * in public fields, which GestureAction.fromPointAction reads directly to turn it into a gesture
 * with one finger. The field initializers give a repeat of "1" and a wait of "100".
 */
package app.action;

import com.google.gson.annotations.SerializedName;
import app.node.ClickSettings;
import app.match.GestureStep;

import java.util.List;

public final class RepeatingPointAction extends Action implements ClickSettings {
   @SerializedName("PointList")
   public List<GestureStep> points;
   @SerializedName("Repeat")
   public String repeatCount = "1";
   @SerializedName("WaitBetweenAction")
   public String waitBetweenActionsMs = "100";

   public RepeatingPointAction() {
      this.setType(1);
   }

   @Override
   public int getType() {
      // Restores the stored type to 1 if it was changed.
      if (this.getStoredType() != 1) {
         this.setType(1);
      }

      return 1;
   }

   @Override
   public final boolean isContainer() {
      return false;
   }

   @Override
   public final String getRepeat() {
      // Returns the public field as it stands, without a default.
      return this.repeatCount;
   }

   @Override
   public final void setRepeat(String repeat) {
   }

   @Override
   public final String toString() {
      StringBuilder result = new StringBuilder();
      result.append(this.getDescription());
      result.append(": ");

      // Example: points p1 and p2 give "desc: (p1) ->(p2)"; every point except the last is
      // followed by an arrow.
      for(int i = 0; i < this.points.size() - 1; ++i) {
         result.append("(" + this.points.get(i).getPoint().toCoordString() + ") ->");
      }

      List list = this.points;
      result.append("(" + ((GestureStep)list.get(list.size() - 1)).getPoint().toCoordString() + ")");
      return result.toString();
   }
}
