/*
 * Single-finger path made from an ordered list of GestureStep entries, fixed to type 12. It fits
 * in a GestureAction, whose acceptsType admits only type 12. As a CoordSource it gives callers the
 * steps' detection points: all of them through getAllPoints, or only steps whose run mode is not
 * NORMAL through getActivePoints. usesVariables scans the same steps, and toString prints the path
 * in order.
 */
package app.action;

import com.google.gson.annotations.SerializedName;
import app.node.CoordSource;
import app.match.BaseAction;
import app.match.GestureStep;
import app.model7.RunMode;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class FingerAction extends Action implements CoordSource {
   @SerializedName("PointList")
   private List<GestureStep> points;

   public FingerAction() {
      this.setType(12);
   }

   // With filtered set, steps in normal run mode are skipped
   private List<BaseAction> collectPathPoints(boolean filtered) {
      // An empty path returns the shared immutable empty list, which callers must not add to.
      if (this.getPoints().size() == 0) {
         return Collections.emptyList();
      } else {
         // The result keeps step order, with one detection point per kept step.
         ArrayList result = new ArrayList(this.getPoints().size());
         Iterator iterator = this.getPoints().iterator();

         while(iterator.hasNext()) {
            GestureStep step = (GestureStep)iterator.next();
            // Example: steps A (NORMAL) and B (any other mode) give [B's point] when filtered and
            // [A's point, B's point] when not.
            if (!filtered || step.getRunMode() != RunMode.NORMAL) {
               BaseAction detectionPoint = step.getDetectionPoint();
               result.add(detectionPoint);
            }
         }

         return result;
      }
   }

   @Override
   public final boolean hasTarget() {
      return true;
   }

   @Override
   public final int getType() {
      if (this.getStoredType() != 12) {
         this.setType(12);
      }

      return 12;
   }

   @Override
   public final boolean isContainer() {
      return false;
   }

   @Override
   public final boolean isDisabled() {
      return false;
   }

   @Override
   public final boolean usesVariables() {
      // Returns true at the first step for which AppUtils.isNormalWithMarker holds; an empty path
      // returns false.
      Iterator iterator = this.getPoints().iterator();

      GestureStep p;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         p = (GestureStep)iterator.next();
      } while(!AppUtils.isNormalWithMarker(p));

      return true;
   }

   public final void addPoint(GestureStep point) {
      this.getPoints().add(point);
   }

   public final List<GestureStep> getPoints() {
      // The list is created on first use, so addPoint and removePoint always have a list to work
      // on.
      if (this.points == null) {
         this.points = new ArrayList<>();
      }

      return this.points;
   }

   public final boolean removePoint(GestureStep point) {
      // Removes only the first entry equal to the argument.
      return this.getPoints().remove(point);
   }

   @Override
   public final List<BaseAction> getActivePoints() {
      return this.collectPathPoints(true);
   }

   @Override
   public final List<BaseAction> getAllPoints() {
      return this.collectPathPoints(false);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.getDescription());
      builder.append(": ");

      // An empty list yields only the description.
      for(int i = 0; i < this.getPoints().size() - 1; ++i) {
         // Example: points p1, p2, p3 give "desc: (p1) ->(p2) ->(p3)"; the arrow follows every
         // point but the last.
         builder.append("(" + this.getPoints().get(i).getPoint().toCoordString() + ") ->");
      }

      // Without this guard, an empty list would index size - 1 = -1.
      if (!this.getPoints().isEmpty()) {
         builder.append(
            "(" + this.getPoints().get(this.getPoints().size() - 1).getPoint().toCoordString() + ")"
         );
      }
      return builder.toString();
   }
}
