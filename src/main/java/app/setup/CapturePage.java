package app.setup;

import app.prefs2.Settings2;

/**
 * The page on the phone's own capture settings, shown twice (keys 5 and 6): its screen opens the
 * app's settings on a Xiaomi phone (WizDevType 0 with WizXiao).
 */
public class CapturePage extends BasePage {
    public final Settings2 settings;

    public CapturePage(Settings2 settings) {
        this.settings = settings;
    }
}
