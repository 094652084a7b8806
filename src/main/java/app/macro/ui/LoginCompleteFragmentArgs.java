/*
 * Holds the login completion screen's method and username in a values map. Typed getters read them
 * back, and equals, hashCode and toString are built on those getters.
 */
package app.macro.ui;

import java.util.HashMap;

public final class LoginCompleteFragmentArgs {
    public final HashMap values = new HashMap();

    public final int getMethod() {
        // Unboxes the stored Integer, so the method key must be present.
        return (Integer) this.values.get("method");
    }

    public final String getUsername() {
        return (String) this.values.get("username");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && LoginCompleteFragmentArgs.class == obj.getClass()) {
            LoginCompleteFragmentArgs loginCompleteFragmentArgs = (LoginCompleteFragmentArgs) obj;
            // Method presence, method value and username presence are tested together before the
            // usernames themselves are compared.
            if (this.values.containsKey("method") != loginCompleteFragmentArgs.values.containsKey("method") || getMethod() != loginCompleteFragmentArgs.getMethod() || this.values.containsKey("username") != loginCompleteFragmentArgs.values.containsKey("username")) {
                return false;
            }
            return getUsername() == null ? loginCompleteFragmentArgs.getUsername() == null : getUsername().equals(loginCompleteFragmentArgs.getUsername());
        }
        return false;
    }

    public final int hashCode() {
        // For example, method 1 and a null username give (1+31)*31 = 992.
        return (((getMethod() + 31) * 31) + (getUsername() != null ? getUsername().hashCode() : 0));
    }

    public final String toString() {
        return "LoginCompleteFragmentArgs{method=" + getMethod() + ", username=" + getUsername() + "}";
    }
}
