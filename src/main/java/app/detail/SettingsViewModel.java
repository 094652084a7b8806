/*
 * Screen model that copies display settings into plain fields for the view. Any success result
 * triggers loadSettings, which reads the title, point size, edit position and error flag from
 * Settings2 and its prefs. It then reads the cutout values from the account record when one
 * exists.
 */
package app.detail;

import app.api2.UserSessionApi;
import app.attributes.AttributeBundle;
import app.billing.ui.BitFlags;
import app.loader2.ProcessorFactory;
import app.model3.ScreenBase;
import app.model7.DisplayMode;
import app.model8.AccountRecord;
import app.prefs.PrefStore;
import app.prefs2.Settings2;
import app.event.CaptureEvent;
import app.screen.ScreenContext;

public final class SettingsViewModel
    extends ScreenBase {
  public final Settings2 settingsSource;
  public final UserSessionApi configProvider;
  public final BitFlags preferences;
  public final ProcessorFactory timer;
  public final androidx.lifecycle.MutableLiveData<CaptureEvent<Integer>> errorCodes = new androidx.lifecycle.MutableLiveData<>();
  public int level;
  public boolean showError;
  public String title;
  public boolean enabled;
  public String pointSize;
  public DisplayMode details;
  public String summary;
  /** 1 once the capture activity was started for an entry the screen posted. */
  public final java.util.concurrent.atomic.AtomicInteger mode = new java.util.concurrent.atomic.AtomicInteger();

  public SettingsViewModel(ScreenContext context, Settings2 settingsSource,
                           UserSessionApi configProvider, BitFlags preferences, ProcessorFactory timer) {
    super(context);
    this.settingsSource = settingsSource;
    this.configProvider = configProvider;
    this.preferences = preferences;
    this.timer = timer;
  }

  @Override
  public final void setSuccessHandler(AttributeBundle func) {
    // The bundle's contents are ignored; every result reloads all fields.
    loadSettings();
  }

  @Override
  public final void onDone() {

  }

  public final void loadSettings() {
    PrefStore prefs;
    final Settings2 business;
    business = this.settingsSource;
    // The title is the max-on-screen count rendered as text.
    this.title = String.valueOf(business.getMaxOnScreen());

    prefs = business.prefs;
    // Defaults to 48 when unset. The int cast truncates, so 48.9 becomes "48".
    float size = prefs.getFloat("PointSize", 48.f);
    pointSize = String.valueOf((int) size);
    level = business.getEditPos();
    // Defaults to true when the DetailError key is absent.
    showError = prefs.getBoolean("DetailError", true);

    AccountRecord settings;
    settings = this.configProvider.getSettings();
    // Without settings, enabled, summary and details keep their previous values, which are false
    // and null before the first load. getSettings is called again for each field, not taken from
    // the local.
    if (settings != null) {
      enabled = (this.configProvider.getSettings().getDetails().isCutoutAdjust());
      summary = this.configProvider.getSettings().getDetails().getCutout();
      details = this.configProvider.getSettings().getDetails().getAdjustMode();
    }
  }
}
