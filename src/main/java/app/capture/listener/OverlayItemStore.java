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
        public final Integer textColorValue;

        public final Integer backgroundColorValue;

        public final BitmapDrawable backgroundDrawable;

        /** The text size in dip; -1 for the view's default size. */
        public final double textSizeValue;

        /**
         * What changed since the item was last shown, by position: place, size, text, text colour,
         * background colour, background image, text size. Not set by the constructor; it stays
         * null until assigned, and isBold treats null as nothing changed.
         */
        public boolean[] changed;

        public final boolean hidden;

        public final boolean draggable;

        public final boolean clickable;

        public final boolean rotatable;

        public TextItem(int x, int y, int width, int height, String text, Integer textColor, Integer bgColor, BitmapDrawable icon, double scale, boolean hidden, boolean draggable, boolean clickable, boolean rotatable) {
            super(SearchTarget.TEXT, x, y, width, height);
            this.text = text;
            this.textColorValue = textColor;
            this.backgroundColorValue = bgColor;
            this.backgroundDrawable = icon;
            this.textSizeValue = scale;
            this.hidden = hidden;
            this.draggable = draggable;
            this.clickable = clickable;
            this.rotatable = rotatable;
        }

        /**
         * Whether what the index names changed. Returns false while changed is null. Otherwise
         * index must be within the array, or an ArrayIndexOutOfBoundsException is thrown.
         */
        public final boolean isBold(int index) {
            if (changed == null) return false;
            return changed[index];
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

        /** The script elements told when the item's view is dropped, rotated, clicked or dragged. */
        public TextOverlayElement dropElement;

        public TextOverlayElement rotateElement;

        public TextOverlayElement clickElement;

        public TextOverlayElement dragElement;

        /** Whether the item's place is in screen pixels rather than the script's coordinates. */
        public boolean absolute;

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
