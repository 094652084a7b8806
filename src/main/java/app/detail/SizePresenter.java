/*
 * Dialog presenter for a two-part size ratio. The constructor reduces the device's normalized
 * size, swaps its two parts and uses the result as both the default and the current size. update
 * edits one side of currentSize from typed text, setSize replaces it outright, and setSizeIndex
 * toggles bits in sizeIndex. setSuccessHandler copies text, locator type, pin mode and value from
 * a GestureSetting under key 13. No payload is returned, and dialog clicks are not handled.
 */
package app.detail;

import android.content.DialogInterface;

import java.util.Objects;

import app.screen.ScreenContext;
import app.logging.Logger2;
import app.api2.UserSessionApi;
import app.model3.DialogScreen;
import app.model7.LocatorType;
import app.model7.PinMode;
import app.util2.Utils2;
import app.data.DeviceInfo;
import app.attributes.AttributeBundle;
import image.zoom.AspectZoomState;
import app.node.GestureSetting;

public final class SizePresenter extends DialogScreen {
    public final UserSessionApi app;
    public final AspectZoomState settings;
    public final String defaultSize;
    public String currentSize;

    public String sizeText;

    public PinMode sizeValue;
    public LocatorType sizeUnit;
    public int sizeIndex;
    public boolean enabled;

    public SizePresenter(ScreenContext context, Logger2 logger, UserSessionApi app, DeviceInfo deviceParams, AspectZoomState settings) {
        super(context, logger);
        this.app = app;
        this.settings = settings;

        int[] ratio = Utils2.reduceRatio(deviceParams.getNormalizedSize());

        // The swap reverses the reduced pair, so [a, b] from reduceRatio is formatted as [b, a].
        int temp = ratio[0];
        ratio[0] = ratio[1];
        ratio[1] = temp;

        defaultSize = Utils2.formatRatio(ratio);

        currentSize = defaultSize;
    }

    @Override
    public final void setSuccessHandler(AttributeBundle data) {
        if (data == null)
            return;

        if (!data.hasKey(13))
            return;

        GestureSetting setting = (GestureSetting) data.get(13);

        if (setting == null)
            return;

        sizeText = setting.getText();
        sizeUnit = setting.getAction().getType();
        sizeValue = setting.getPinMode();
        sizeIndex = setting.getValue();
    }

    @Override
    public final Object createDialogPayload() {
        return null;
    }

    public final void setSize(String size) {
        this.currentSize = size;
        // Setting a size also clears enabled.
        this.enabled = false;
        notifyChanged(232);
        notifyChanged(71);
    }

    /**
     * num 0 selects the first side; any other value compares against the second side. The text is
     * written only if it differs from that side and passes isSignedDecimal. Example: with
     * currentSize parsing to [9, 16], update(1, "16") returns early, while update(1, "20") stores
     * 20 and reformats.
     */
    public final void update(int num, String str) {
        if (Utils2.isBlank(str))
            return;

        String current;

        if (num == 0) {
            int[] ratio = Utils2.parseRatio(currentSize);

            current = ratio == null ? null : String.valueOf(ratio[0]);
        } else {
            int[] ratio = Utils2.parseRatio(currentSize);

            current = ratio == null ? null : String.valueOf(ratio[1]);
        }

        if (Objects.equals(current, str))
            return;

        if (!Utils2.isSignedDecimal(str))
            return;

        int[] ratio = Utils2.parseRatio(currentSize);

        if (ratio == null)
            return;

        // A parseInt failure, such as a value beyond int range, is swallowed and leaves
        // currentSize and its notification untouched.
        try {
            ratio[num] = Integer.parseInt(str);

            currentSize = Utils2.formatRatio(ratio);

            notifyChanged(232);
        } catch (Exception ignored) {
        }
    }

    public final void setSizeIndex(final int index) {
        sizeIndex = Utils2.toggleBits(sizeIndex, index);
        notifyChanged(93);
        notifyChanged(232);
    }

    @Override
    public final boolean onDialogItemClick(int requestCode, final DialogInterface dialogInterface, int selectedIndex, AttributeBundle data) {
        return false;
    }
}
