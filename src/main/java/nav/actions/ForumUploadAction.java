/*
 * Carries the arguments for one navigation action: a string label, title and description and an
 * integer id and tag, each stored under a string key in args. getArguments builds the Bundle that
 * the navigator hands to the destination and fills any absent key with a default. equals, hashCode
 * and toString compare and print only what is in the map. Two instances are equal only when each
 * key is present in both or in neither and the values match.
 */
package nav.actions;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ForumUploadAction implements NavDirections {
   /**
    * Values under "id" and "tag" must be Integer and the others String, to match the casts below;
    * a missing "id" or "tag" makes the int getters fail when they unbox null.
    */
   public final HashMap args = new HashMap();

   @Override
   public final int getActionId() {
      return 2131296427;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      // Each key falls back to a default when it is absent, so the Bundle always holds all five
      // entries: "label" becomes "New Thread", the ints become 0 and the other strings become
      // empty.
      if (this.args.containsKey("label")) {
         bundle.putString("label", (String)this.args.get("label"));
      } else {
         bundle.putString("label", "New Thread");
      }

      if (this.args.containsKey("id")) {
         bundle.putInt("id", (Integer)this.args.get("id"));
      } else {
         bundle.putInt("id", 0);
      }

      if (this.args.containsKey("title")) {
         bundle.putString("title", (String)this.args.get("title"));
      } else {
         bundle.putString("title", "");
      }

      if (this.args.containsKey("description")) {
         bundle.putString("description", (String)this.args.get("description"));
      } else {
         bundle.putString("description", "");
      }

      if (this.args.containsKey("tag")) {
         bundle.putInt("tag", (Integer)this.args.get("tag"));
      } else {
         bundle.putInt("tag", 0);
      }

      return bundle;
   }

   public final String getLabel() {
      return (String)this.args.get("label");
   }

   public final int getId() {
      return (Integer)this.args.get("id");
   }

   public final String getTitle() {
      return (String)this.args.get("title");
   }

   public final String getDescription() {
      return (String)this.args.get("description");
   }

   public final int getTag() {
      return (Integer)this.args.get("tag");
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
         ForumUploadAction other = (ForumUploadAction)object;
         // String fields are compared with equals after a null check, so two null labels count as
         // a match, while null against a value does not.
         if (this.args.containsKey("label") != other.args.containsKey("label")) {
            return false;
         } else if (this.getLabel() != null) {
            if (!this.getLabel().equals(other.getLabel())) {
               return false;
            }
         } else if (other.getLabel() != null) {
            return false;
         }

         if (this.args.containsKey("id") != other.args.containsKey("id")) {
            return false;
         } else if (this.getId() != other.getId()) {
            return false;
         } else if (this.args.containsKey("title") != other.args.containsKey("title")) {
            return false;
         } else if (this.getTitle() != null) {
            if (!this.getTitle().equals(other.getTitle())) {
               return false;
            }
         } else if (other.getTitle() != null) {
            return false;
         }

         // Breaking out of this block means description matched in both presence and value; every
         // other path through it returns false.
         label59: {
            if (this.args.containsKey("description") == other.args.containsKey("description")) {
               if (this.getDescription() != null) {
                  if (this.getDescription().equals(other.getDescription())) {
                     break label59;
                  }
               } else if (other.getDescription() == null) {
                  break label59;
               }

               return false;
            }

            return false;
         }

         if (this.args.containsKey("tag") != other.args.containsKey("tag")) {
            return false;
         } else if (this.getTag() != other.getTag()) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int descriptionHash = 0;
      int labelHash;
      if (this.getLabel() != null) {
         labelHash = this.getLabel().hashCode();
      } else {
         labelHash = 0;
      }

      int id = this.getId();
      int titleHash;
      if (this.getTitle() != null) {
         titleHash = this.getTitle().hashCode();
      } else {
         titleHash = 0;
      }

      if (this.getDescription() != null) {
         descriptionHash = this.getDescription().hashCode();
      }

      // Each field is folded in with multiplier 31, starting from labelHash + 31, and null strings
      // count as 0; with every string null and id 0, result is 28629151, which is then combined
      // with tag and the action id.
      int result = ((((labelHash + 31) * 31 + id) * 31 + titleHash) * 31 + descriptionHash) * 31;
      return (this.getTag() + result) * 31 + 2131296427;
   }

   @Override
   public final String toString() {
      return "ActionGlobalForumUploadFragment(actionId=" + this.getActionId() + "){label=" + this.getLabel() + ", id=" + this.getId() + ", title=" + this.getTitle() + ", description=" + this.getDescription() + ", tag=" + this.getTag() + "}";
   }
}
