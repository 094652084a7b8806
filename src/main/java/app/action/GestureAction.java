/*
 * Container fixed to type 11 that holds up to ten finger actions forming one gesture. Its repeat,
 * delay, random and wait-between values are strings; the getters fill in "1", "0", "0" and "100"
 * when they are null. fromPointAction turns a RepeatingPointAction into this form: it copies the
 * settings and wraps the point list in one new FingerAction. toString joins the children's own
 * strings.
 */
package app.action;

import com.google.gson.annotations.SerializedName;
import app.node.ClickSettings;
import app.node.FieldValue;

import java.util.Iterator;
import java.util.UUID;

public final class GestureAction extends ActionContainer implements ClickSettings, FieldValue {
   @SerializedName("Repeat")
   private String repeat = "1";
   @SerializedName("Delay")
   private String delay;
   @SerializedName("Random")
   private String random;
   @SerializedName("Infinite")
   private boolean infinite = false;
   @SerializedName("WaitBetweenAction")
   public String waitBetween;

   public GestureAction() {
      this.setType(11);
   }

   public static GestureAction fromPointAction(RepeatingPointAction pointAction) {
      GestureAction gestureAction = new GestureAction();
      // A null source gives an empty gesture with default settings.
      if (pointAction == null) {
         return gestureAction;
      } else {
         // These setters ignore nulls, so null fields in the source leave this gesture's defaults
         // in place.
         gestureAction.setRepeat(pointAction.getRepeat());
         gestureAction.setWaitBetween(pointAction.waitBetweenActionsMs);
         gestureAction.setId(pointAction.getId());
         gestureAction.setDescription(pointAction.getDescription());
         gestureAction.setDisabled(pointAction.isDisabled());
         if (pointAction.points != null) {
            FingerAction finger = new FingerAction();
            // The new finger gets its own list, but the GestureStep objects in it are the same
            // instances as in the source.
            finger.getPoints().addAll(pointAction.points);
            finger.setDescription("Finger");
            // A fresh UUID keeps the finger's id different from the gesture's, which reuses the
            // source's id.
            finger.setId(UUID.randomUUID().toString());
            finger.setDisabled(pointAction.isDisabled());
            // Goes through add, so acceptsType admits the finger and onChildAdded sets its parent
            // to this gesture.
            gestureAction.add(finger);
         }

         return gestureAction;
      }
   }

   @Override
   public int getType() {
      if (this.getStoredType() != 11) {
         this.setType(11);
      }

      return 11;
   }

   @Override
   public final String getRepeat() {
      if (this.repeat == null) {
         this.repeat = "1";
      }

      return this.repeat;
   }

   @Override
   public final void setRepeat(String repeat) {
      if (repeat != null) {
         this.repeat = repeat;
      }
   }

   @Override
   public final void setWaitBetween(String waitBetween) {
      if (waitBetween != null) {
         this.waitBetween = waitBetween;
      }
   }

   @Override
   public final void setRandom(String random) {
      if (random != null) {
         this.random = random;
      }
   }

   @Override
   public final String getRandom() {
      if (this.random == null) {
         // The default is stored back, so later reads and serialization see "0".
         this.random = String.valueOf(0);
      }

      return this.random;
   }

   @Override
   public String getWaitBetween() {
      if (this.waitBetween == null) {
         this.waitBetween = String.valueOf(100);
      }

      return this.waitBetween;
   }

   @Override
   public final String getDelay() {
      if (this.delay == null) {
         this.delay = String.valueOf(0);
      }

      return this.delay;
   }

   @Override
   public final void setDelay(String delay) {
      if (delay != null) {
         this.delay = delay;
      }
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Example: two fingers f1 and f2 give "f1|f2|", with a separator after every child,
      // including the last.
      Iterator iterator = this.getActions().iterator();

      while(iterator.hasNext()) {
         Action action = (Action)iterator.next();
         builder.append(action);
         builder.append('|');
      }

      return builder.toString();
   }

   // Holds at most ten finger actions
   @Override
   public final boolean acceptsType(int type) {
      // The count is checked at add time: with nine children a tenth finger is accepted, and an
      // eleventh is silently dropped by add or addAll.
      return this.getActions().size() < 10 && type == 12;
   }
}
