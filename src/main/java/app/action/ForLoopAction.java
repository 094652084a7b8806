/*
 * Container loop action fixed to type 5. Its loop is set either by a repeat count (or infinite)
 * or, in advanced mode, by initialization, condition and increment strings. It also stores a time
 * limit string. The first call to setAdvancedMode fills the three loop strings from the current
 * repeat count; the serialized "ToAdvanced" flag keeps later calls from overwriting edited
 * strings. createInGroup makes one labelled "Group" for a given parent.
 */
package app.action;

import com.google.gson.annotations.SerializedName;
import app.node.ContainerNode;
import app.node.LoopSetting;

public final class ForLoopAction extends ActionContainer implements LoopSetting {
   @SerializedName("Repeat")
   private String repeat = "1";
   @SerializedName("TimeLim")
   private String timeLimit;
   @SerializedName("Infinite")
   private boolean infinite = false;
   @SerializedName("Advanced")
   private boolean advanced;
   @SerializedName("LoopInitialization")
   private String loopInitialization;
   @SerializedName("LoopIncrement")
   private String loopIncrement;
   @SerializedName("LoopCondition")
   private String loopCondition;
   @SerializedName("ToAdvanced")
   private boolean toAdvanced;

   public ForLoopAction() {
      this.setType(5);
   }

   public static ForLoopAction createInGroup(ContainerNode parent) {
      // Only the parent link is set here; adding the loop to the parent's action list is left to
      // the caller.
      ForLoopAction result = new ForLoopAction();
      result.setDescription("Group");
      result.setParent(parent);
      return result;
   }

   /**
    * Persisted, so the one-time filling in of loop strings survives a save and reload.
    */
   private boolean isToAdvanced() {
      return this.toAdvanced;
   }

   private void enableToAdvanced() {
      this.toAdvanced = true;
   }

   @Override
   public final void setTimeLimit(String timeLimit) {
      // Null is ignored and the previous limit is kept.
      if (timeLimit != null) {
         this.timeLimit = timeLimit;
      }
   }

   @Override
   public final boolean isInfinite() {
      return this.infinite;
   }

   @Override
   public int getType() {
      if (this.getStoredType() != 5) {
         this.setType(5);
      }

      return 5;
   }

   @Override
   public final String getRepeat() {
      // A null left by the JSON is replaced by "1" and stored back.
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

   public final String getLoopCondition() {
      // Like the other loop-string getters, this never returns null; unset means "".
      return this.loopCondition == null ? "" : this.loopCondition;
   }

   public final String getLoopIncrement() {
      return this.loopIncrement == null ? "" : this.loopIncrement;
   }

   public final String getLoopInitialization() {
      return this.loopInitialization == null ? "" : this.loopInitialization;
   }

   public final boolean isAdvanced() {
      return this.advanced;
   }

   // The first switch fills in a loop equivalent to the simple repeat count
   public final void setAdvancedMode(boolean advancedMode) {
      this.advanced = advancedMode;
      // This also runs when the first call turns advanced mode off. Example: repeat "3" gives "var
      // i = 0", "i < 3", "i = i + 1". Later calls change only the advanced flag.
      if (!this.isToAdvanced()) {
         this.loopInitialization = "var i = 0";
         this.loopCondition = "i < " + this.getRepeat();
         this.loopIncrement = "i = i + 1";
         this.enableToAdvanced();
      }
   }

   @Override
   public final void setInfinite(boolean infinite) {
      this.infinite = infinite;
   }

   public final void setLoopCondition(String loopCondition) {
      if (loopCondition != null) {
         this.loopCondition = loopCondition;
      }
   }

   public final void setLoopIncrement(String loopIncrement) {
      if (loopIncrement != null) {
         this.loopIncrement = loopIncrement;
      }
   }

   public final void setLoopInitialization(String loopInitialization) {
      if (loopInitialization != null) {
         this.loopInitialization = loopInitialization;
      }
   }

   @Override
   public final String getTimeLimit() {
      // Returns "" when no limit was set.
      return this.timeLimit == null ? "" : this.timeLimit;
   }
}
