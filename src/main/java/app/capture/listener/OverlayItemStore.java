package app.capture.listener;

import android.graphics.drawable.BitmapDrawable;

import java.util.UUID;

import app.model7.SearchTarget;
import app.scripting.TextOverlayElement;

public interface OverlayItemStore {

    /**
     * Interface fields are static and final, so this random UUID is made once per class load and
     * shared by every implementation.
     */
    String SESSION_ID = UUID.randomUUID().toString();

    void putItem(SearchTarget searchTarget, String label);

    void removeItem(SearchTarget searchTarget);

    void updateItem(String tag, OverlayItem item);

    void clear();

    OverlayView getItem(SearchTarget searchTarget, String label);


    /**
     * Overlay item of the region kind; always visible.
     */
    final class RegionItem extends OverlayItem {

        /**
         * Boxed Integer, so it may be null, unlike the int position fields.
         */
        public final Integer regionId;

        public final float left;

        public final float top;

        public RegionItem(int x, int y, int width, int height, Integer regionId, float left, float top) {
            super(SearchTarget.REGION, x, y, width, height);
            this.regionId = regionId;
            this.left = left;
            this.top = top;
        }

        /**
         * Ignores the inherited visible flag, so setting that flag has no effect on a region item.
         */
        @Override
        public final boolean isVisible() {
            return true;
        }

    }

    /**
     * Overlay item of the text kind.
     */
    final class TextItem extends OverlayItem {

        public final String text;

        /**
         * Both colors are boxed Integers and may be null.
         */
        public final Integer textColor;

        public final Integer bgColor;

        public final BitmapDrawable icon;

        public final double scale;

        /**
         * Not final and not set by the constructor. It stays null until assigned, and isBold
         * treats null as not bold.
         */
        public boolean[] boldFlags;

        public final boolean italic;

        public final boolean underline;

        public final boolean strikethrough;

        public final boolean allCaps;

        public TextItem(int x, int y, int width, int height, String text, Integer textColor, Integer bgColor, BitmapDrawable icon, double scale, boolean italic, boolean underline, boolean strikethrough, boolean allCaps) {
            super(SearchTarget.TEXT, x, y, width, height);
            this.text = text;
            this.textColor = textColor;
            this.bgColor = bgColor;
            this.icon = icon;
            this.scale = scale;
            this.italic = italic;
            this.underline = underline;
            this.strikethrough = strikethrough;
            this.allCaps = allCaps;
        }

        /**
         * Returns false while boldFlags is null. Otherwise index must be within the array, or an
         * ArrayIndexOutOfBoundsException is thrown.
         */
        public final boolean isBold(int index) {
            if (boldFlags == null) return false;
            return boldFlags[index];
        }

    }

    /**
     * Position and size are fixed at construction, while the four elements and visible can be
     * reassigned.
     */
    class OverlayItem {

        public final SearchTarget type;

        public final int x;

        public final int y;

        public final int width;

        public final int height;

        public TextOverlayElement borderElement;

        public TextOverlayElement iconElement;

        public TextOverlayElement textElement;

        public TextOverlayElement bgElement;

        /**
         * Defaults to false, so a plain item is hidden until this is set.
         */
        public boolean visible;

        public OverlayItem(SearchTarget type, int x, int y, int width, int height) {
            this.type = type;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }

        public boolean isVisible() {
            return visible;
        }

    }
}
