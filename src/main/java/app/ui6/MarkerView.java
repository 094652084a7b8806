package app.ui6;

import java.util.UUID;

/**
 * A screen shown as an on-screen marker of a placed action (OverlayController creates one per
 * action through the overlay's screen lookup). Its key is unique to the marker and names it in the
 * overlay's maps.
 */
public abstract class MarkerView extends BaseFragment {
    public final String key = UUID.randomUUID().toString();
}
