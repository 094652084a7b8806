package app.badge;

import android.util.Size;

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
import app.util2.CryptoUtils;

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
    /** The key a downloaded macro's content is sealed with; null for the user's own macros. */
    public CryptoUtils.CipherPayload key;
    /** The size of the screen the macro was made on; page groups of another size are not supported. */
    public Size canvasSpec;
    /** Where the player's follow-up after a pause stands: 0 or 5 allow a new one, 3 while one is posted. */
    public int state;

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

    /**
     * True when the holder carries nothing a script can be generated from: no macro content
     * (pages, script, function, assets, header) and no visual config; the player then loads the
     * macro's stored program instead.
     */
    public final boolean isEmpty() {
        return shapeSpec == null && iconSpec == null && strokeSpec == null && bodySpec == null
                && headerSpec == null && styleSpec == null;
    }

    public final boolean isAnimationEnabled() {
        // A missing motionSpec counts as disabled.
        return motionSpec != null && motionSpec.isCompressed();
    }
}
