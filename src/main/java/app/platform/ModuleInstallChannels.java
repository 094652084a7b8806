/*
 * Declares one feature with id 7 named "moduleinstall" and a one-element array holding it, built
 * in the static initializer.
 */
package app.platform;

import app.common.Feature;

public final class ModuleInstallChannels {
    public static final Feature moduleInstall;
    public static final Feature[] channels;

    static {
        moduleInstall = new Feature(7L, "moduleinstall");
        channels = new Feature[]{moduleInstall};
    }
}
