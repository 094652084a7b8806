package app.badge;

import holder.ConfigBundle;

import app.ads.ActionList;
import app.ads.FileHeader;
import app.ads.PlaybackSettings;
import app.config2.AppConfig;
import app.config2.EmptyAppConfig;
import app.model4.MacroRecord;
import app.model8.AccountRecord;
import app.model8.ScriptRecord;
import app.model8.SettingsRecord;
import app.model8.TextRecord;
import app.model8.VersionRecord;

/**
 * The constructor stores references as given and does not validate them; any field may be null.
 */
public final class SettingsHolder {
    public MacroRecord config;
    public AccountRecord headerSpec;
    public TextRecord bodySpec;
    public ScriptRecord iconSpec;
    public VersionRecord shapeSpec;
    public SettingsRecord strokeSpec;
    public ActionList rippleSpec;
    public FileHeader motionSpec;

    public PlaybackSettings indicatorSpec;
    public EmptyAppConfig labelSpec;
    public AppConfig styleSpec;

    /**
     * All fields stay null, so isAnimationEnabled returns false.
     */
    public SettingsHolder() {
    }

    public SettingsHolder(MacroRecord config,
                          AccountRecord headerSpec,
                          TextRecord bodySpec,
                          ScriptRecord iconSpec,
                          VersionRecord shapeSpec,
                          SettingsRecord strokeSpec,
                          ActionList rippleSpec,
                          FileHeader motionSpec,
                          PlaybackSettings indicatorSpec,
                          EmptyAppConfig labelSpec,
                          AppConfig styleSpec) {
        this.config = config;
        this.headerSpec = headerSpec;
        this.bodySpec = bodySpec;
        this.iconSpec = iconSpec;
        this.shapeSpec = shapeSpec;
        this.strokeSpec = strokeSpec;
        this.rippleSpec = rippleSpec;
        this.motionSpec = motionSpec;
        this.indicatorSpec = indicatorSpec;
        this.labelSpec = labelSpec;
        this.styleSpec = styleSpec;
    }

    /**
     * Arguments are matched by position, not by name, so the order must follow the constructor
     * exactly. source must be non-null.
     */
    public static SettingsHolder fromSource(MacroRecord config, ConfigBundle source) {
        return new SettingsHolder(config,
                source.reader,
                source.writer,
                source.encoder,
                source.decoder,
                source.formatter,
                source.loader,
                source.pool,
                source.saver,
                source.memCache,
                source.diskCache);
    }

    public final boolean isAnimationEnabled() {
        // A missing motionSpec counts as disabled.
        return motionSpec != null && motionSpec.isCompressed();
    }
}
