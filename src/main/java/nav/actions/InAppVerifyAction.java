/*
 * Builds the arguments for the fixed action id: the constructor sets "action" to 0 and "sku" to
 * "inapp" and stores the caller's item and extra strings. getArguments copies into the Bundle only
 * the keys present in args and supplies no defaults. equals, hashCode and toString read the same
 * map through the getters.
 */
package nav.actions;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class InAppVerifyAction implements NavDirections {
   /**
    * The constructor puts all four keys, so the getters find them unless a caller removes one;
    * "action" holds an Integer and the rest hold Strings.
    */
   public final HashMap args = new HashMap();

   public InAppVerifyAction(String item, String extra) {
      this.args.put("action", 0);
      this.args.put("item", item);
      // item or extra may be null; putString then stores null in the Bundle, and equals and
      // hashCode handle null explicitly.
      this.args.put("sku", "inapp");
      this.args.put("extra", extra);
   }

   @Override
   public final int getActionId() {
      return 2131296434;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      // An absent key is simply left out of the Bundle rather than replaced by a default.
      if (this.args.containsKey("action")) {
         bundle.putInt("action", (Integer)this.args.get("action"));
      }

      if (this.args.containsKey("item")) {
         bundle.putString("item", (String)this.args.get("item"));
      }

      if (this.args.containsKey("sku")) {
         bundle.putString("sku", (String)this.args.get("sku"));
      }

      if (this.args.containsKey("extra")) {
         bundle.putString("extra", (String)this.args.get("extra"));
      }

      return bundle;
   }

   /**
    * Unboxes the stored Integer, so it throws NullPointerException if "action" has been removed
    * from args.
    */
   public final int getAction() {
      return (Integer)this.args.get("action");
   }

   public final String getItem() {
      return (String)this.args.get("item");
   }

   public final String getSku() {
      return (String)this.args.get("sku");
   }

   public final String getExtra() {
      return (String)this.args.get("extra");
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
         InAppVerifyAction other = (InAppVerifyAction)object;
         if (this.args.containsKey("action") != other.args.containsKey("action")) {
            return false;
         } else if (this.getAction() != other.getAction()) {
            return false;
         } else if (this.args.containsKey("item") != other.args.containsKey("item")) {
            return false;
         } else if (this.getItem() != null) {
            if (!this.getItem().equals(other.getItem())) {
               return false;
            }
         } else if (other.getItem() != null) {
            return false;
         }

         // Leaving this block by break means "sku" is present in both maps or in neither and the
         // values are equal or both null; otherwise equals returns false.
         label59: {
            if (this.args.containsKey("sku") == other.args.containsKey("sku")) {
               if (this.getSku() != null) {
                  if (this.getSku().equals(other.getSku())) {
                     break label59;
                  }
               } else if (other.getSku() == null) {
                  break label59;
               }

               return false;
            }

            return false;
         }

         if (this.args.containsKey("extra") != other.args.containsKey("extra")) {
            return false;
         } else if (this.getExtra() != null) {
            if (!this.getExtra().equals(other.getExtra())) {
               return false;
            }
         } else if (other.getExtra() != null) {
            return false;
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      int extraHash = 0;
      int action = this.getAction();
      int itemHash;
      if (this.getItem() != null) {
         itemHash = this.getItem().hashCode();
      } else {
         itemHash = 0;
      }

      int skuHash;
      if (this.getSku() != null) {
         skuHash = this.getSku().hashCode();
      } else {
         skuHash = 0;
      }

      if (this.getExtra() != null) {
         extraHash = this.getExtra().hashCode();
      }

      // Folds action, item, sku and extra with multiplier 31, starting from action + 31 and
      // counting null strings as 0, then adds the action id; for action 0 the starting value is
      // 31.
      return ((((action + 31) * 31 + itemHash) * 31 + skuHash) * 31 + extraHash) * 31 + 2131296434;
   }

   @Override
   public final String toString() {
      return "ActionGlobalSubscriptionVerifyFragment(actionId=" + this.getActionId() + "){action=" + this.getAction() + ", item=" + this.getItem() + ", sku=" + this.getSku() + ", extra=" + this.getExtra() + "}";
   }
}
