/*
 * Describes a navigation action with one integer argument, "id", which is kept in args and written
 * to the Bundle as 0 when absent. equals compares the presence and value of "id"; hashCode and
 * toString read it through getId, which needs the key to be present.
 */
package nav.actions;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class MacroDetailAction implements NavDirections {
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
         bundle.putInt("id", 0);
      }

      return bundle;
   }

   public final int getId() {
      // Unboxing means a missing "id" throws NullPointerException here, rather than giving the
      // Bundle default of 0.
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
         MacroDetailAction other = (MacroDetailAction)object;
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
      // For id 5 this is (5+31)*31 = 1116, plus the action id.
      return (this.getId() + 31) * 31 + 2131296454;
   }

   @Override
   public final String toString() {
      return "ActionToMacroDetailFragment(actionId=" + this.getActionId() + "){id=" + this.getId() + "}";
   }
}
