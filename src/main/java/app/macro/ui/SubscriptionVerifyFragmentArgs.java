/*
 * Holds arguments for a subscription verification screen: an action number and three optional
 * strings, kept in a mutable map. Equality, hashing and the text form are built over all four.
 */
package app.macro.ui;

import java.util.HashMap;

public final class SubscriptionVerifyFragmentArgs {
    public final HashMap values = new HashMap();

    public int getAction() {
        // action is unboxed with no default, so it must be present as an Integer before getAction,
        // equals, hashCode or toString runs. The three strings may be absent and then read as
        // null.
        return ((Integer) this.values.get("action")).intValue();
    }

    public String getItem() {
        return (String) this.values.get("item");
    }

    public String getSku() {
        return (String) this.values.get("sku");
    }

    public String getExtra() {
        return (String) this.values.get("extra");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SubscriptionVerifyFragmentArgs that = (SubscriptionVerifyFragmentArgs) object;
        // Each key's presence is compared before its value. A missing string and one stored as
        // null are therefore unequal, although both getters return null.
        if (this.values.containsKey("action") != that.values.containsKey("action")) {
            return false;
        }
        if (getAction() != that.getAction()) {
            return false;
        }
        if (this.values.containsKey("item") != that.values.containsKey("item")) {
            return false;
        }
        if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) {
            return false;
        }
        if (this.values.containsKey("sku") != that.values.containsKey("sku")) {
            return false;
        }
        if (getSku() != null ? !getSku().equals(that.getSku()) : that.getSku() != null) {
            return false;
        }
        if (this.values.containsKey("extra") != that.values.containsKey("extra")) {
            return false;
        }
        if (getExtra() != null ? !getExtra().equals(that.getExtra()) : that.getExtra() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For example, action 0 with item, sku and extra all null gives 31 * 31 * 31 * 31 =
        // 923521.
        return (((getAction() + 31) * 31 + (getItem() != null ? getItem().hashCode() : 0)) * 31 + (getSku() != null ? getSku().hashCode() : 0)) * 31 + (getExtra() != null ? getExtra().hashCode() : 0);
    }

    public String toString() {
        return "SubscriptionVerifyFragmentArgs{action=" + getAction() + ", item=" + getItem() + ", sku=" + getSku() + ", extra=" + getExtra() + "}";
    }
}
