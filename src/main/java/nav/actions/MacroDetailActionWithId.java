/*
 * Holds a single integer "id" argument for a navigation action in args; getArguments writes it
 * into a new Bundle for the navigator, or writes 0 when it is unset. Equality needs "id" present
 * in both maps with the same value, and hashCode, toString and getId all unbox the stored Integer.
 */
package nav.actions;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class MacroDetailActionWithId implements NavDirections {
   public final HashMap args = new HashMap();

   @Override
   public final int getActionId() {
      return 2131296454;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.args.containsKey("id")) {
         bundle.putInt("id", (Integer)this.args.get("id"));
      } else {
         // This default means the destination always receives an "id", even when args is empty.
         bundle.putInt("id", 0);
      }

      return bundle;
   }

   public final int getId() {
      return (Integer)this.args.get("id");
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object == null) {
         return false;
      } else if (this.getClass() != object.getClass()) {
         return false;
      } else {
         MacroDetailActionWithId other = (MacroDetailActionWithId)object;
         if (this.args.containsKey("id") != other.args.containsKey("id")) {
            return false;
         } else if (this.getId() != other.getId()) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // With id 0, the part before the action id is 31*31 = 961.
      return (this.getId() + 31) * 31 + 2131296454;
   }

   @Override
   public final String toString() {
      return "ActionToMacroDetailFragment(actionId=" + this.getActionId() + "){id=" + this.getId() + "}";
   }
}
