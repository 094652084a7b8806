/*
 * Describes one navigation step: a fixed action id plus integer title and description arguments
 * kept in the args map. Callers fill args, and the navigator reads getArguments, which puts a
 * fixed resource default in place of any missing key. equals, hashCode and toString read the map
 * through the getters, so they expect both keys to hold Integer values.
 */
package nav.actions;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ContactAction implements NavDirections {
   /**
    * Keys are "title" and "description", and their values must be Integer, because getArguments
    * and the getters cast them.
    */
   public final HashMap args = new HashMap();

   @Override
   public final int getActionId() {
      return 2131296425;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.args.containsKey("title")) {
         bundle.putInt("title", (Integer)this.args.get("title"));
      } else {
         bundle.putInt("title", 2131953243);
      }

      if (this.args.containsKey("description")) {
         bundle.putInt("description", (Integer)this.args.get("description"));
      } else {
         bundle.putInt("description", 2131953273);
      }

      return bundle;
   }

   public final int getTitle() {
      return (Integer)this.args.get("title");
   }

   public final int getDescription() {
      return (Integer)this.args.get("description");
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
         ContactAction other = (ContactAction)object;
         if (this.args.containsKey("title") != other.args.containsKey("title")) {
            return false;
         } else if (this.getTitle() != other.getTitle()) {
            return false;
         } else if (this.args.containsKey("description") != other.args.containsKey("description")) {
            return false;
         } else if (this.getDescription() != other.getDescription()) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds title and description in with the usual multiplier of 31 and then adds the action
      // id; for title 1 and description 2 the part before the id is ((1+31)*31+2)*31 = 30814.
      return ((this.getTitle() + 31) * 31 + this.getDescription()) * 31 + 2131296425;
   }

   @Override
   public final String toString() {
      return "ActionGlobalContactFragment(actionId=" + this.getActionId() + "){title=" + this.getTitle() + ", description=" + this.getDescription() + "}";
   }
}
