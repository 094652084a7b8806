/*
 * View model holding a code, title, subtitle and icon name fixed at construction, plus three
 * mutable flags (enabled, pinned, visible) that start false.
 */
package app.model;

import app.player.RegistryViewModel;

public final class ItemConfig
        extends RegistryViewModel {

    public final String title;
    public final int code;
    public final String subtitle;
    public final String iconName;
    public boolean enabled;
    public boolean pinned;
    public boolean visible;

    public ItemConfig(int code, String title, String subtitle, String iconName) {
        this.title = title;
        this.code = code;
        this.subtitle = subtitle;
        this.iconName = iconName;
    }
}
