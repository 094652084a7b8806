/*
 * Bundles five arguments for one navigation action in args: the integers id, macroId and
 * serviceType and the booleans requireImageDetection and requireTexRec. getArguments turns the map
 * into a Bundle and writes 0 or false for any missing key, so the destination can read every
 * entry. equals checks each key in order for matching presence and value, and hashCode and
 * toString unbox all five, so they need every key set.
 */
package nav.actions;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class PopupStatusAction implements NavDirections {
   /**
    * Integer keys must map to Integer and the two flags must map to Boolean, to match the casts in
    * getArguments and the getters.
    */
   public final HashMap args = new HashMap();

   @Override
   public final int getActionId() {
      return 2131296451;
   }

   @Override
   public final Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.args.containsKey("id")) {
         bundle.putInt("id", (Integer)this.args.get("id"));
      } else {
         bundle.putInt("id", 0);
      }

      if (this.args.containsKey("macroId")) {
         bundle.putInt("macroId", (Integer)this.args.get("macroId"));
      } else {
         bundle.putInt("macroId", 0);
      }

      if (this.args.containsKey("serviceType")) {
         bundle.putInt("serviceType", (Integer)this.args.get("serviceType"));
      } else {
         bundle.putInt("serviceType", 0);
      }

      // An unset flag reaches the destination as false, the same value an explicit false gives.
      if (this.args.containsKey("requireImageDetection")) {
         bundle.putBoolean("requireImageDetection", (Boolean)this.args.get("requireImageDetection"));
      } else {
         bundle.putBoolean("requireImageDetection", false);
      }

      if (this.args.containsKey("requireTexRec")) {
         bundle.putBoolean("requireTexRec", (Boolean)this.args.get("requireTexRec"));
      } else {
         bundle.putBoolean("requireTexRec", false);
      }

      return bundle;
   }

   public final int getId() {
      return (Integer)this.args.get("id");
   }

   public final int getMacroId() {
      return (Integer)this.args.get("macroId");
   }

   public final int getServiceType() {
      return (Integer)this.args.get("serviceType");
   }

   /**
    * Unboxing a missing Boolean throws NullPointerException, so set the key before calling this,
    * equals, hashCode or toString.
    */
   public final boolean getRequireImageDetection() {
      return (Boolean)this.args.get("requireImageDetection");
   }

   public final boolean getRequireTexRec() {
      return (Boolean)this.args.get("requireTexRec");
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
         PopupStatusAction other = (PopupStatusAction)object;
         // Each pair of checks first requires the key in both maps or in neither, then compares
         // the unboxed values.
         if (this.args.containsKey("id") != other.args.containsKey("id")) {
            return false;
         } else if (this.getId() != other.getId()) {
            return false;
         } else if (this.args.containsKey("macroId") != other.args.containsKey("macroId")) {
            return false;
         } else if (this.getMacroId() != other.getMacroId()) {
            return false;
         } else if (this.args.containsKey("serviceType") != other.args.containsKey("serviceType")) {
            return false;
         } else if (this.getServiceType() != other.getServiceType()) {
            return false;
         } else if (this.args.containsKey("requireImageDetection") != other.args.containsKey("requireImageDetection")) {
            return false;
         } else if (this.getRequireImageDetection() != other.getRequireImageDetection()) {
            return false;
         } else if (this.args.containsKey("requireTexRec") != other.args.containsKey("requireTexRec")) {
            return false;
         } else if (this.getRequireTexRec() != other.getRequireTexRec()) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int texRecHash = 0;
      int id = this.getId();
      int macroId = this.getMacroId();
      int serviceType = this.getServiceType();
      int imageDetectionHash;
      // Each boolean adds 1 when true and 0 when false.
      if (this.getRequireImageDetection()) {
         imageDetectionHash = 1;
      } else {
         imageDetectionHash = 0;
      }

      if (this.getRequireTexRec()) {
         texRecHash = 1;
      }

      // For example, id 1, macroId 2, serviceType 3, image flag true and text flag false give
      // ((((32*31+2)*31+3)*31+1)*31+0) = 29615168, before the last *31 and the added action id.
      return (((((id + 31) * 31 + macroId) * 31 + serviceType) * 31 + imageDetectionHash) * 31 + texRecHash) * 31 + 2131296451;
   }

   @Override
   public final String toString() {
      return "ActionPopupStatusFragment(actionId=" + this.getActionId() + "){id=" + this.getId() + ", macroId=" + this.getMacroId() + ", serviceType=" + this.getServiceType() + ", requireImageDetection=" + this.getRequireImageDetection() + ", requireTexRec=" + this.getRequireTexRec() + "}";
   }
}
