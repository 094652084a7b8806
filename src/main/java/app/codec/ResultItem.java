package app.codec;

import java.util.ArrayList;

/**
 * The capture part of a macro file that a playing session holds (PlaybackApi.getSubscription):
 * the name bytes, the captured region's origin and width, and the entries read from it.
 */
public class ResultItem {
    public byte[] data;
    public int x;
    public int y;
    public int width;
    public ArrayList entries = new ArrayList();
}
