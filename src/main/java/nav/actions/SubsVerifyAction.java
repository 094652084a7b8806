/*
 * Prepares arguments for the same action id that the other verify actions use, fixing "sku" to
 * "subs", "action" to 0 and "extra" to an empty string; only "item" comes from the caller.
 * getArguments copies whichever keys remain in args into a Bundle without defaults. equals,
 * hashCode and toString compare or print the same four values.
 */
package nav.actions;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class SubsVerifyAction implements NavDirections {
   public final HashMap args = new HashMap();

   /**
    * Filling every key here lets the getters unbox "action" without a null check; a null item is
    * kept as is and handled by equals and hashCode.
    */
   public SubsVerifyAction(String item) {
      this.args.put("action", 0);
      this.args.put("item", item);
      this.args.put("sku", "subs");
      this.args.put("extra", "");
   }

   @Override
   public final int getActionId() {
      return 2131296434;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      // Keys missing from args are skipped, so the destination sees no entry instead of a default.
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

   public final int getAction() {
      return (Integer)this.args.get("action");
   }

   public final String getItem() {
      return (String)this.args.get("item");
   }

   public final String getSku() {
      // Returns "subs" unless a caller has replaced the entry in the public args map.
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
         SubsVerifyAction other = (SubsVerifyAction)object;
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

         // A break from this labeled block is the only way past the sku check: presence must
         // agree, and the values must be equal or both null.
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

      // Because "".hashCode() is 0, an empty item or extra adds the same amount as a null one, so
      // with the constructor's empty extra only action, item, "subs" and the action id shape the
      // result.
      return ((((action + 31) * 31 + itemHash) * 31 + skuHash) * 31 + extraHash) * 31 + 2131296434;
   }

   @Override
   public final String toString() {
      return "ActionGlobalSubscriptionVerifyFragment(actionId=" + this.getActionId() + "){action=" + this.getAction() + ", item=" + this.getItem() + ", sku=" + this.getSku() + ", extra=" + this.getExtra() + "}";
   }
}
